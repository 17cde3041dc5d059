// Stand-in for the VoIP endpoint library (no audio, no SIP): the endpoint logs in and out
// and hands out outgoing calls; what it does is written to android.util.Log.
package com.plivo.endpoint;

import android.util.Log;

public class b_2 {
	final c_2 listener;
	private String login;

	private b_2(c_2 listener) {
		this.listener = listener;
	}

	public static b_2 a(boolean debug, c_2 listener) {
		return new b_2(listener);
	}

	public boolean a(String login, String password) {
		this.login = login;
		Log.i("endpoint", "login " + login);
		return login != null;
	}

	public void b() {
		Log.i("endpoint", "logout " + login);
		login = null;
	}

	public e a() {
		return new e(this);
	}
}
