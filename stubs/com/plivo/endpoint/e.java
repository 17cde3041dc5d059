// Stand-in for the VoIP endpoint library: an outgoing call. Dialing logs the number and
// reports the call to the endpoint's listener.
package com.plivo.endpoint;

import android.util.Log;

public class e {
	private final b_2 endpoint;

	public e(b_2 endpoint) {
		this.endpoint = endpoint;
	}

	public void a(String number) {
		Log.i("endpoint", "dial " + number);
		endpoint.listener.a(this);
	}
}
