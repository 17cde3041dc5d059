/*
 * Declares an activity that adds no behavior of its own to Activity.
 */
package com.android.opa;

import android.app.Activity;

public class Digits extends Activity {
}
