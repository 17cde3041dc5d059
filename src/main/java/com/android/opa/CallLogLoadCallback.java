package com.android.opa;

import android.widget.ImageView;
import android.widget.TextView;

import com.opa.recorder.R;
import com.parse.bb;
import com.parse.ip;
import com.parse.kf;
import com.squareup.picasso.Picasso;

class CallLogLoadCallback implements bb<kf> {
	final RecordsAdapter adapter;
	final ImageView photoView;
	final TextView nameView;
	CallLogLoadCallback(RecordsAdapter adapter, ImageView photoView, TextView nameView){
		this.adapter=adapter;
		this.photoView=photoView;
		this.nameView=nameView;
	}
	@Override
	public void done(kf callLog, ip e) {
		if(e==null){
			Picasso.with(adapter.context).load(callLog.l("photo")).placeholder(R.drawable.lic).into(photoView);
			nameView.setText(callLog.l("name"));
		}else if(e.a()==101){

		}
	}
}
