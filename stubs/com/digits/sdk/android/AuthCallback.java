// Stand-in for the phone-number sign-in service: its callback.
package com.digits.sdk.android;

public interface AuthCallback {
	void success(DigitsSession session, String phoneNumber);

	void failure(DigitsException failure);
}
