// Stand-in for the phone-number sign-in service: a failed sign-in.
package com.digits.sdk.android;

public class DigitsException extends Exception {
	public DigitsException(String message) {
		super(message);
	}
}
