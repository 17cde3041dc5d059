/*
 * Posts the account's auth_id to the endpoint-login address. On the main thread it takes the login
 * field of the JSON answer into Globals.loginToken and saves it on the Parse user. It then
 * replaces the stored credentials with phone, login and password, and runs TabsLauncher on the UI
 * thread.
 */
package com.android.opa;

import android.view.View;

import com.opa.recorder.R;
import com.parse.ParseObject;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets the new account's endpoint login, saves the user with it and opens the tabs
 */
class PlivoLoginTask extends HttpPostTask {
	final LogIn activity;
	final ParseObject user;
	final PersonsDbHelper helper;

	PlivoLoginTask(LogIn activity, ParseObject user, PersonsDbHelper helper) {
		this.activity = activity;
		this.user = user;
		this.helper = helper;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		url = MyApplication.getContext().getResources().getString(R.string.HTTP_endpoint_login);
		params = new ArrayList<>(1);
		params.add(new BasicNameValuePair("auth_id", Globals.authId));
	}

	@Override
	protected void handleResult(Void result) {
		super.handleResult(result);
		try {
			// A failed request leaves response empty, which JSONObject rejects, as it does an
			// answer without a login string. The catch then hides the sign-in progress frame, and
			// nothing is saved.
			Globals.loginToken = new JSONObject(response).getString("login");
			Globals.endpointPassword = "<ENDPOINT_PASSWORD>";
			user.put("login", Globals.loginToken);
			user.saveInBackground();
			helper.dropTable();
			helper.createTable();
			helper.insertCredentials(Globals.userPhone, Globals.loginToken, Globals.endpointPassword);
			activity.runOnUiThread(new TabsLauncher(this, Globals.loginToken, Globals.endpointPassword));
		} catch (JSONException e) {
			e.printStackTrace();
			LogIn.progressFrame.setVisibility(View.INVISIBLE);
		}
	}
}
