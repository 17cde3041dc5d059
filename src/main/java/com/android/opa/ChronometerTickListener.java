/*
 * Listener for a chronometer's ticks that holds the TabsCenter screen that created it.
 */
package com.android.opa;

import android.widget.Chronometer;

class ChronometerTickListener implements Chronometer.OnChronometerTickListener {
	final TabsCenter tabs;

	ChronometerTickListener(TabsCenter tabs) {
		this.tabs = tabs;
	}

	@Override
	public void onChronometerTick(Chronometer chronometer) {
	}
}
