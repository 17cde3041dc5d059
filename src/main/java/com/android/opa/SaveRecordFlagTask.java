/*
 * Writes Globals.recordFlag to the RECORDS field of the users record matching the signed-in phone.
 * onPreExecute marks the settings screen busy and shows progress. doInBackground only starts the
 * Parse lookup, whose callback does the save, so onPostExecute runs without waiting for it.
 * onPostExecute then sets the switch and status text from the flag and clears busy.
 */
package com.android.opa;

import android.os.AsyncTask;
import android.view.View;

import com.parse.ParseQuery;

/**
 * Stores the recording flag on the users record while the settings screen shows progress
 */
class SaveRecordFlagTask extends AsyncTask<Void, Void, Void> {
	final Settings settings;

	SaveRecordFlagTask(Settings settings) {
		this.settings = settings;
	}

	@Override
	protected void onPreExecute() {
		settings.busy = true;
		settings.progress.setVisibility(View.VISIBLE);
	}

	@Override
	protected Void doInBackground(Void... args) {
		ParseQuery userQuery = ParseQuery.getQuery("users");
		userQuery.whereEqualTo("phone", Globals.userPhone);
		userQuery.getFirstInBackground(new UserFieldSaveCallback("RECORDS", Globals.recordFlag));
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Only the exact string "true" counts as on; any other value shows Off.
		boolean on = Globals.recordFlag.equals("true");
		settings.recordSwitch.setChecked(on);
		settings.statusText.setText(on ? "On" : "Off");
		settings.progress.setVisibility(View.INVISIBLE);
		settings.busy = false;
	}
}
