// Stand-in for the VoIP endpoint library (no audio, no SIP): the endpoint logs in and out
// and hands out outgoing calls; what it does is written to android.util.Log.
package com.plivo.endpoint;

import android.util.Log;

public class Endpoint {
	final EventListener listener;
	private String login;

	private Endpoint(EventListener listener) {
		this.listener = listener;
	}

	public static Endpoint newInstance(boolean debug, EventListener listener) {
		return new Endpoint(listener);
	}

	public boolean login(String login, String password) {
		this.login = login;
		Log.i("endpoint", "login " + login);
		return login != null;
	}

	public void logout() {
		Log.i("endpoint", "logout " + login);
		login = null;
	}

	public Outgoing createOutgoingCall() {
		return new Outgoing(this);
	}
}
