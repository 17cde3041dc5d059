// Stand-in for the VoIP endpoint library: the endpoint's listener.
package com.plivo.endpoint;

public interface EventListener {
	/** An outgoing call was placed. */
	void onOutgoingCall(Outgoing outgoing);
}
