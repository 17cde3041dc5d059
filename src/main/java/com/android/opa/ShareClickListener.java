/*
 * Handles the share button; like the email button, it calls the adapter's shareRecord for its
 * position.
 */
package com.android.opa;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final RecordsAdapter adapter;
	final int position;
	ShareClickListener(RecordsAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View view) {
		adapter.shareRecord(position);
	}
}
