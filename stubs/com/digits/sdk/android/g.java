// Stand-in for the phone-number sign-in service: its callback.
package com.digits.sdk.android;

public interface g {
	void a(bz session, String phoneNumber);

	void a(bq failure);
}
