/*
 * An activity with an empty body, inheriting all behavior from Activity.
 */
package com.android.opa;

import android.app.Activity;

public class Payment extends Activity {
}
