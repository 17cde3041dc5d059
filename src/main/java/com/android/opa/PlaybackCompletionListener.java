/*
 * When playback ends, restores the idle play background on the button that the adapter last
 * recorded as playing, if there is one.
 */
package com.android.opa;

import android.media.MediaPlayer;
import android.util.Log;

import com.opa.recorder.R;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final RecordsAdapter adapter;
	PlaybackCompletionListener(RecordsAdapter adapter){
		this.adapter=adapter;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
			Log.d("sdfsdsdfsdfsd", "hello");
			if(adapter.playingLayout!=null)
			adapter.playingLayout.setBackgroundResource(R.drawable.newplay);
	}
}
