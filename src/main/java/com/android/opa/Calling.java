/*
 * An Activity with an empty body; everything it does is the platform default.
 */
package com.android.opa;

import android.app.Activity;

public class Calling extends Activity {
}
