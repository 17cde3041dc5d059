/*
 * Handles a tap on a row by passing the tapped view, its expandable panel and its play button to
 * the adapter. The adapter then stops playback and expands this row.
 */
package com.android.opa;

import android.view.View;
import android.widget.RelativeLayout;

class ExpandItemClickListener implements View.OnClickListener {
	final RecordsAdapter adapter;
	final View itemView;
	final RelativeLayout layout; 
	final RelativeLayout playLayout;
	ExpandItemClickListener(RecordsAdapter adapter, View itemView, RelativeLayout layout, RelativeLayout playLayout){
		this.adapter=adapter;
		this.itemView=itemView;
		this.layout=layout;
		this.playLayout=playLayout;
	}
	@Override
	public void onClick(View view) {
		adapter.selectItem(itemView,layout,playLayout);
	}
}
