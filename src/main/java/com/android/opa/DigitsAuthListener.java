/*
 * Receives the result of Digits phone verification. On success it records the number on the login
 * screen, shows the progress overlay and looks up the matching Parse users record, and
 * SaveUserCallback continues from there. A failed verification is ignored.
 */
package com.android.opa;

import android.util.Log;
import android.view.View;

import com.digits.sdk.android.AuthCallback;
import com.digits.sdk.android.DigitsException;
import com.digits.sdk.android.DigitsSession;
import com.parse.ParseQuery;

class DigitsAuthListener implements AuthCallback {

    final LogIn loginScreen;
    DigitsAuthListener (LogIn loginScreen)
    {
        this.loginScreen= loginScreen;
    }



    @Override
    public void success(DigitsSession session, String phoneNumber) {

        Log.d("DIGIT PHONE NUMBER ",phoneNumber);
        loginScreen.defaultPhone =phoneNumber;
        loginScreen.progressFrame.setVisibility(View.VISIBLE);

        ParseQuery query = ParseQuery.getQuery("users");
        query.whereEqualTo("phone",loginScreen.defaultPhone);
        query.getFirstInBackground(new SaveUserCallback(this));
    }

    @Override
    public void failure(DigitsException digitsException) {

    }
}
