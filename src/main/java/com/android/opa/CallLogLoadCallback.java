/*
 * Fills one recordings-list row with the caller's photo and name once a background Parse lookup of
 * the matching call_logs object returns.
 */
package com.android.opa;

import android.widget.ImageView;
import android.widget.TextView;

import com.opa.recorder.R;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.squareup.picasso.Picasso;

class CallLogLoadCallback implements GetCallback<ParseObject> {
	final RecordsAdapter adapter;
	final ImageView photoView;
	final TextView nameView;
	CallLogLoadCallback(RecordsAdapter adapter, ImageView photoView, TextView nameView){
		this.adapter=adapter;
		this.photoView=photoView;
		this.nameView=nameView;
	}
	@Override
	public void done(ParseObject callLog, ParseException e) {
		if(e==null){
			// Picasso shows the lic drawable while the photo URL loads; if the lookup fails,
			// including OBJECT_NOT_FOUND, neither view is changed.
			Picasso.with(adapter.context).load(callLog.getString("photo")).placeholder(R.drawable.lic).into(photoView);
			nameView.setText(callLog.getString("name"));
		}else if(e.getCode()==ParseException.OBJECT_NOT_FOUND){

		}
	}
}
