/*
 * Handles the play button: it paints the pressed-play background on this row's button, then asks
 * the adapter to pause or start the recording URL at its position.
 */
package com.android.opa;

import android.view.View;
import android.widget.RelativeLayout;

import com.opa.recorder.R;

class PlayClickListener implements View.OnClickListener {
	final RecordsAdapter adapter;
	final RelativeLayout layout;
	final int position;
	PlayClickListener(RecordsAdapter adapter, RelativeLayout layout, int position){
		this.adapter=adapter;
		this.layout=layout;
		this.position=position;
	}
	@Override
	public void onClick(View view) {
		layout.setBackgroundResource(R.drawable.newplaybg);
		adapter.togglePlay(adapter.records.get(position).recordingUrl);
	}
}
