// Stand-in for the phone-number sign-in service (no SMS, no server): an empty number fails,
// any other number is signed in as it is.
package com.digits.sdk.android;

public class Digits {
	public static void authenticate(String phoneNumber, AuthCallback callback) {
		if (phoneNumber == null || phoneNumber.trim().isEmpty())
			callback.failure(new DigitsException("empty phone number"));
		else
			callback.success(new DigitsSession(), phoneNumber.trim());
	}
}
