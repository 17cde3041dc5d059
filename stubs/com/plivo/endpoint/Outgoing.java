// Stand-in for the VoIP endpoint library: an outgoing call. Dialing logs the number and
// reports the call to the endpoint's listener.
package com.plivo.endpoint;

import android.util.Log;

public class Outgoing {
	private final Endpoint endpoint;

	public Outgoing(Endpoint endpoint) {
		this.endpoint = endpoint;
	}

	public void call(String number) {
		Log.i("endpoint", "dial " + number);
		endpoint.listener.onOutgoingCall(this);
	}
}
