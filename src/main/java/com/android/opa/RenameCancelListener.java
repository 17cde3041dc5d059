/*
 * Handles the Cancel button of the rename dialog by closing it without changing the name.
 */
package com.android.opa;

import android.content.DialogInterface;

class RenameCancelListener implements DialogInterface.OnClickListener {
	final RenameConfirmListener dialogListener;
	RenameCancelListener(RenameConfirmListener dialogListener){
		this.dialogListener=dialogListener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();			
	}
}
