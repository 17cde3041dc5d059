/*
 * Handles the Ok button of the delete dialog by starting the HTTP deletion task, which reads this
 * listener's adapter and position.
 */
package com.android.opa;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final RecordsAdapter adapter;
	final int position;
	DeleteConfirmListener(RecordsAdapter adapter, int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		new DeleteRecordTask(this).execute();
	}
}
