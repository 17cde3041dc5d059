/*
 * Runnable that sets the shared tab content layout's height to a thirteenth of the screen height
 * and requests a new layout pass.
 */
package com.android.opa;

class LayoutSizeRunnable implements Runnable {
	final TabsCenter tabs;

	LayoutSizeRunnable(TabsCenter tabs) {
		this.tabs = tabs;
	}

	@Override
	public void run() {
		TabsCenter.contentLayout.getLayoutParams().height = Globals.screenHeight / 13;
		TabsCenter.contentLayout.requestLayout();
	}
}
