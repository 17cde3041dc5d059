/*
 * Sign-in screen. onCreate binds the phone field and progress frame and opens the credentials
 * database helper. signIn passes the typed number to the Digits library, with a DigitsAuthListener
 * on this screen.
 */
package com.android.opa;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.opa.recorder.R;

public class LogIn extends Activity {
	String defaultPhone = "";
	/**
	 * Static so that PlivoLoginTask and LogoutClickListener can reach them without the activity;
	 * each onCreate replaces them.
	 */
	static View progressFrame;
	static PersonsDbHelper dbHelper;
	PersonsDbHelper authHelper;
	EditText phoneInput;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_log_in);
		phoneInput = (EditText) findViewById(R.id.phoneNumber);
		progressFrame = findViewById(R.id.progressFrame);
		authHelper = dbHelper = new PersonsDbHelper(this);
	}

	/**
	 * Signs the number in with the phone-number sign-in service
	 */
	public void signIn(View view) {
		com.digits.sdk.android.Digits.authenticate(phoneInput.getText().toString(), new DigitsAuthListener(this));
	}
}
