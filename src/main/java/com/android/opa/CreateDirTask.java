/*
 * Posts the verified phone number to a server endpoint, decrypted when the task starts, as one
 * step of creating a new account. The reply gets only the base task's handling.
 */
package com.android.opa;

import android.util.Log;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

class CreateDirTask extends HttpPostTask {
    final SaveUserCallback parentCallback;
    CreateDirTask (SaveUserCallback parentCallback)
    {
        this.parentCallback= parentCallback;
    }
    protected void onPreExecute() {
        super.onPreExecute();
        url = StringCipher.decrypt("7zWxTZSwf5oVF51XjAvfm43Ga0JtNf46AAVxrOVcBIB8u0mwFZk4ag==");
        Log.d("Create dir ",url);
        params = new ArrayList<>(1);
        params.add(new BasicNameValuePair("phone", parentCallback.digitsListener.loginScreen.defaultPhone));
    }

    @Override
    protected void handleResult(Void result) {

        super.handleResult(result);
    }


}
