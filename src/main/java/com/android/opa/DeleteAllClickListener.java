/*
 * Dialog button handler that starts a DeleteAllTask for its Settings screen, whatever button index
 * arrives.
 */
package com.android.opa;

import android.content.DialogInterface;

class DeleteAllClickListener implements DialogInterface.OnClickListener {
	final Settings settings;

	DeleteAllClickListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new DeleteAllTask(settings).execute();
	}
}
