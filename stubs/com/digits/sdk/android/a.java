// Stand-in for the phone-number sign-in service (no SMS, no server): an empty number fails,
// any other number is signed in as it is.
package com.digits.sdk.android;

public class a {
	public static void a(String phoneNumber, g callback) {
		if (phoneNumber == null || phoneNumber.trim().isEmpty())
			callback.a(new bq("empty phone number"));
		else
			callback.a(new bz(), phoneNumber.trim());
	}
}
