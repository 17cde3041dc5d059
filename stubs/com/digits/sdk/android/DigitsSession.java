// Stand-in for the phone-number sign-in service: a signed-in session.
package com.digits.sdk.android;

public class DigitsSession {
}
