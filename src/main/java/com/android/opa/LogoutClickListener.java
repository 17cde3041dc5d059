package com.android.opa;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Forgets the stored credentials, logs the endpoint out and opens the sign-in screen
 */
class LogoutClickListener implements DialogInterface.OnClickListener {
	final Settings settings;

	LogoutClickListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		LogIn.dbHelper.dropTable();
		LogIn.dbHelper.createTable();
		Globals.endpoint.logout();
		settings.startActivity(new Intent(settings, LogIn.class));
	}
}
