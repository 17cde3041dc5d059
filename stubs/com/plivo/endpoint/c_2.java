// Stand-in for the VoIP endpoint library: the endpoint's listener.
package com.plivo.endpoint;

public interface c_2 {
	/** An outgoing call was placed. */
	void a(e outgoing);
}
