/*
 * Handles the row's delete button by asking the adapter to show the confirmation dialog for the
 * stored position.
 */
package com.android.opa;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	final RecordsAdapter adapter;
	final int position;
	DeleteClickListener(RecordsAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View view) {
		adapter.confirmDelete(position);
	}
}
