package com.android.opa;

import android.view.View;
import android.widget.RelativeLayout;

class ExpandItemClickListener implements View.OnClickListener {
	final RecordsAdapter adapter;
	final View itemView;
	final RelativeLayout layout; 
	final RelativeLayout layout1;
	ExpandItemClickListener(RecordsAdapter adapter, View itemView, RelativeLayout layout, RelativeLayout layout1){
		this.adapter=adapter;
		this.itemView=itemView;
		this.layout=layout;
		this.layout1=layout1;
	}
	@Override
	public void onClick(View view) {
		adapter.selectItem(itemView,layout,layout1);
	}
}
