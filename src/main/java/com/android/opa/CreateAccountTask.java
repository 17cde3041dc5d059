package com.android.opa;

import android.util.Log;
import android.view.View;

import com.parse.kf;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class CreateAccountTask extends HttpPostTask {

    final SaveUserCallback parentCallback;
    CreateAccountTask (SaveUserCallback parentCallback)
    {
        this.parentCallback= parentCallback;
    }
    protected void onPreExecute() {
        super.onPreExecute();
        url = StringCipher.decrypt("7zWxTZSwf5oVF51XjAvfm1woU2RdmZ809z1MSG9DnW0Fc6pV0ER+EHDi1DnXB8i6");
        Log.d("Create ACCOUNT",url);
        params = new ArrayList<>(1);
        params.add(new BasicNameValuePair("user", "user"+parentCallback.digitsListener.loginScreen.defaultPhone));


    }

    @Override
    protected void handleResult(Void ighibagi) {
        super.handleResult(ighibagi);
        JSONObject jObject;

        try {
            jObject = (JSONObject) new JSONTokener(response).nextValue();
            jObject = jObject.getJSONObject("response");
            Globals.sessionKey = (String) jObject.get("api_id");
            Globals.authId = (String) jObject.get("auth_id");
            Globals.authToken = (String) jObject.get("auth_token");
            Globals.userPhone= parentCallback.digitsListener.loginScreen.defaultPhone;




            kf user = new kf("users");
            user.a("APP_ID", (Object) Globals.sessionKey);
            user.a("auth_id", (Object) Globals.authId);
            user.a("auth_token", (Object) Globals.authToken);
            user.a("phone", (Object) parentCallback.digitsListener.loginScreen.defaultPhone);
            user.a("coins", (Object) (""+Globals.markupRate));
            user.a("CALLERID", (Object) parentCallback.digitsListener.loginScreen.defaultPhone);
            user.a("irate", (Object) "false");
            user.a("RECORDS", (Object) "true");
            user.a("new_call", (Object) "false");
            user.a("android_app_version", (Object) "1.0");

            PlivoLoginTask plivoLogin= new PlivoLoginTask(parentCallback.digitsListener.loginScreen,user,parentCallback.digitsListener.loginScreen.authHelper);
            plivoLogin.execute();

        } catch (JSONException e) {
            e.printStackTrace();
            parentCallback.digitsListener.loginScreen.progressFrame.setVisibility(View.INVISIBLE);
        }




    }




}
