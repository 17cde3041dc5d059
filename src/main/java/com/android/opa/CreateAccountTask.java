/*
 * Registers a new account for the phone number verified at login by posting it to a server. From
 * the returned credentials it builds a Parse users record and hands it to a Plivo login task. The
 * phone is read from the login screen through the lookup callback that started this task.
 */
package com.android.opa;

import android.util.Log;
import android.view.View;

import com.parse.ParseObject;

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
        // The endpoint is kept encrypted and is decrypted only when the task starts.
        url = StringCipher.decrypt("7zWxTZSwf5oVF51XjAvfm1woU2RdmZ809z1MSG9DnW0Fc6pV0ER+EHDi1DnXB8i6");
        Log.d("Create ACCOUNT",url);
        params = new ArrayList<>(1);
        // The single parameter is the phone number prefixed with the literal text user.
        params.add(new BasicNameValuePair("user", "user"+parentCallback.digitsListener.loginScreen.defaultPhone));


    }

    @Override
    protected void handleResult(Void result) {
        super.handleResult(result);
        JSONObject jObject;

        try {
            // Expects a JSON object whose response member holds api_id, auth_id and auth_token.
            // All three values are stored in Globals before the record is built.
            jObject = (JSONObject) new JSONTokener(response).nextValue();
            jObject = jObject.getJSONObject("response");
            Globals.sessionKey = (String) jObject.get("api_id");
            Globals.authId = (String) jObject.get("auth_id");
            Globals.authToken = (String) jObject.get("auth_token");
            Globals.userPhone= parentCallback.digitsListener.loginScreen.defaultPhone;




            // The record is not saved here. The Plivo login task receives it along with the login
            // screen and its credential helper. coins starts at the markup rate, the caller ID
            // equals the phone, and the recording flags take fixed defaults.
            ParseObject user = new ParseObject("users");
            user.put("APP_ID", Globals.sessionKey);
            user.put("auth_id", Globals.authId);
            user.put("auth_token", Globals.authToken);
            user.put("phone", parentCallback.digitsListener.loginScreen.defaultPhone);
            user.put("coins", ""+Globals.markupRate);
            user.put("CALLERID", parentCallback.digitsListener.loginScreen.defaultPhone);
            user.put("irate", "false");
            user.put("RECORDS", "true");
            user.put("new_call", "false");
            user.put("android_app_version", "1.0");

            PlivoLoginTask plivoLogin= new PlivoLoginTask(parentCallback.digitsListener.loginScreen,user,parentCallback.digitsListener.loginScreen.authHelper);
            plivoLogin.execute();

        } catch (JSONException e) {
            e.printStackTrace();
            parentCallback.digitsListener.loginScreen.progressFrame.setVisibility(View.INVISIBLE);
        }




    }




}
