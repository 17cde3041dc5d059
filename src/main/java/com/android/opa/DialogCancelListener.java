/*
 * Handles the Cancel button of the delete dialog; it closes the dialog and leaves the record in
 * place.
 */
package com.android.opa;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final RecordsAdapter adapter;
	DialogCancelListener(RecordsAdapter adapter){
		this.adapter=adapter;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
