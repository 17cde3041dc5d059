package com.android.opa;

import com.plivo.endpoint.e;

/**
 * Marks a call as made when the endpoint places it, so the next account refresh logs it
 */
class PlivoEndpointListener implements com.plivo.endpoint.c_2 {
	final TabsCenter tabs;

	PlivoEndpointListener(TabsCenter tabs) {
		this.tabs = tabs;
	}

	@Override
	public void a(e outgoing) {
		Globals.busy = true;
	}
}
