/*
 * When the Parse lookup of the call log returns, writes the adapter's pending recordName into the
 * name field, shows it in the row and saves it in the background. Errors change nothing.
 */
package com.android.opa;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

class RenameCallback implements GetCallback<ParseObject> {
	final RenameConfirmListener dialogListener;
	RenameCallback(RenameConfirmListener dialogListener){
		this.dialogListener=dialogListener;
	}
	@Override
	public void done(ParseObject callLog, ParseException e) {
		if(e==null){
			callLog.put("name", dialogListener.adapter.recordName);
			dialogListener.nameView.setText(dialogListener.adapter.recordName);
			callLog.saveInBackground();
		}else if(e.getCode()==ParseException.OBJECT_NOT_FOUND){

		}
	}
}
