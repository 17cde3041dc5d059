/*
 * Handles the rename button by opening the adapter's rename dialog for its position. It passes
 * along the row's name view so the new name can be shown there.
 */
package com.android.opa;

import android.view.View;
import android.widget.TextView;

class RenameClickListener implements View.OnClickListener {
	final RecordsAdapter adapter;
	final TextView nameView;
	final int position;
	RenameClickListener(RecordsAdapter adapter, TextView nameView, int position){
		this.adapter=adapter;
		this.nameView=nameView;
		this.position=position;
	}
	@Override
	public void onClick(View view) {
		adapter.showRenameDialog(nameView,position);
	}
}
