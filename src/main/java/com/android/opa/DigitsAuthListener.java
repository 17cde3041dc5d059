package com.android.opa;

import android.util.Log;
import android.view.View;

import com.digits.sdk.android.bq;
import com.digits.sdk.android.bz;
import com.parse.na;

class DigitsAuthListener implements com.digits.sdk.android.g {

    final LogIn loginScreen;
    DigitsAuthListener (LogIn loginScreen)
    {
        this.loginScreen= loginScreen;
    }



    @Override
    public void a(bz session, String phoneNumber) {

        Log.d("DIGIT PHONE NUMBER ",phoneNumber);
        loginScreen.defaultPhone =phoneNumber;
        loginScreen.progressFrame.setVisibility(View.VISIBLE);

        na query = na.a("users");
        query.a("phone",loginScreen.defaultPhone);
        query.a(new SaveUserCallback(this));
    }

    @Override
    public void a(bq digitsException) {

    }
}
