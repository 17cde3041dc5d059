package com.android.opa;

import com.plivo.endpoint.Outgoing;

/**
 * Marks a call as made when the endpoint places it, so the next account refresh logs it
 */
class PlivoEndpointListener implements com.plivo.endpoint.EventListener {
	final TabsCenter tabs;

	PlivoEndpointListener(TabsCenter tabs) {
		this.tabs = tabs;
	}

	@Override
	public void onOutgoingCall(Outgoing outgoing) {
		Globals.busy = true;
	}
}
