/*
 * Dialog button handler built with the Settings screen that cancels the dialog, whichever button
 * index it receives.
 */
package com.android.opa;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final Settings settings;

	CancelClickListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
