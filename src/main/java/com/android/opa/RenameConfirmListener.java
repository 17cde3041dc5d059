/*
 * Handles the Ok button of the rename dialog. It stores the trimmed input on the adapter, then
 * looks up this record's call_logs object by callUuid in the background; RenameCallback applies
 * the name and saves it.
 */
package com.android.opa;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.parse.ParseQuery;

class RenameConfirmListener implements DialogInterface.OnClickListener {
	final RecordsAdapter adapter;
	final EditText input;
	final int position;
	final TextView nameView;
	final AlertDialog.Builder builder;
	RenameConfirmListener(RecordsAdapter adapter, EditText input, int position, TextView nameView, AlertDialog.Builder builder){
		this.adapter=adapter;
		this.input=input;
		this.position=position;
		this.nameView=nameView;
		this.builder=builder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// RenameCallback reads the new name from this adapter field, not from this listener.
		adapter.recordName = input.getText().toString().trim();

		ParseQuery query = ParseQuery.getQuery("call_logs");
		query.whereEqualTo("call_id", adapter.records.get(position).callUuid);
		query.getFirstInBackground(new RenameCallback(this));

		builder.setNegativeButton("Cancel",new RenameCancelListener(this));
	}
}
