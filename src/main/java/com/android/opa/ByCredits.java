/*
 * An Activity subclass with no members, so it behaves exactly like the platform Activity.
 */
package com.android.opa;

import android.app.Activity;

public class ByCredits extends Activity {
}
