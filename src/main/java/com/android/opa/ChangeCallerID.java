/*
 * Screen for choosing the caller ID. onResume marks it visible and shows the static country name
 * and code. pickCountry moves the shared tab host to the picker tab. saveCallerId stores code plus
 * number in Globals and on the users record found by the signed-in phone. Leaving always goes
 * through onBackPressed, which clears the flag, selects tab 0 and sets the content area to a
 * thirteenth of the screen height.
 */
package com.android.opa;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.opa.recorder.R;
import com.parse.ParseQuery;

public class ChangeCallerID extends Activity {
	public static boolean isVisible = false;
	public static String countryCode = Globals.countryCode, countryName = Globals.countryName;
	TextView countryView;
	EditText numberInput;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_caller_id);
		countryView = (TextView) findViewById(R.id.callerCountry);
		numberInput = (EditText) findViewById(R.id.callerNumber);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isVisible = true;
		countryView.setText(countryName + " (+" + countryCode + ")");
	}

	/**
	 * Opens the country picker for the caller id
	 */
	public void pickCountry(View view) {
		TabsCenter.tabHost.setCurrentTab(7);
	}

	/**
	 * Saves country code and number as the caller id and returns to the dialer
	 */
	public void saveCallerId(View view) {
		// Pluses and spaces are removed before the code is put in front, so code 44 and input
		// "+7700 900123" give 447700900123.
		Globals.callerId = countryCode + numberInput.getText().toString().replace("+", "").replace(" ", "");
		ParseQuery userQuery = ParseQuery.getQuery("users");
		userQuery.whereEqualTo("phone", Globals.userPhone);
		userQuery.getFirstInBackground(new UserFieldSaveCallback("CALLERID", Globals.callerId));
		// This calls the override below, so it switches tabs instead of finishing the activity.
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		isVisible = false;
		TabsCenter.tabHost.setCurrentTab(0);
		TabsCenter.contentLayout.getLayoutParams().height = Globals.screenHeight / 13;
	}
}
