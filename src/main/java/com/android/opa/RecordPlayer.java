/*
 * A MediaPlayer that also holds its owning adapter.
 */
package com.android.opa;

import android.media.MediaPlayer;

class RecordPlayer extends MediaPlayer {
	final RecordsAdapter adapter;
	RecordPlayer(RecordsAdapter adapter){
		super();
		this.adapter=adapter;
	}
}
