// Stand-in for the phone-number sign-in service: a failed sign-in.
package com.digits.sdk.android;

public class bq extends Exception {
	public bq(String message) {
		super(message);
	}
}
