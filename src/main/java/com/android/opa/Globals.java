/*
 * Mutable static fields that any class reads and writes directly, with no locking. Fields without
 * an initialiser stay null, zero or false until other code assigns them.
 */
package com.android.opa;

import android.graphics.Bitmap;
import android.widget.Chronometer;

/**
 * App-wide state shared by the screens, tasks and callbacks
 */
public class Globals {
	public static String userPhone = "", appId, authId, authToken, sessionKey;
	public static String loginToken, endpointPassword;
	public static String callerId = "", recordFlag = "false", recordEnabled = "false", lastCallId, lastCallName = "";
	public static float bonusCredits, markupRate, ratePerMinute = 0.10f, rateMultiplier = 1f;
	public static String[] countryData = {"United States", "1", "United States", "1", "0.10"};
	/**
	 * Copied from countryData once, when the class loads, so replacing the array later does not
	 * change them; AppTestBase resets all three together.
	 */
	public static String countryName = countryData[0], countryCode = countryData[1];
	public static String pendingNumber = "", contactName = "";
	public static Bitmap bitmap;
	public static boolean busy, loggedIn;
	public static int screenWidth, screenHeight;
	public static Chronometer callTimer;
	public static com.plivo.endpoint.Endpoint endpoint;
	public static com.plivo.endpoint.Outgoing plivoCall;
}
