/*
 * Shared Robolectric setup for the screen tests. Before each test it restarts the local backend
 * from its JSON data, runs AsyncTask work directly and empties the Parse object store. It also
 * resets the Globals fields the tests depend on and saves one users record for PHONE. The helpers
 * then drive screens: open builds an activity and drains the main looper, signIn types a number
 * and signs in, and dialer chains sign-in, the tabs and the dialer.
 */
package com.android.opa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import backend.Backend;
import com.parse.ParseObject;

import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** Starts each test from the same state: the backend's data, one account, the default country. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	static final String PHONE = "15551230000";
	ParseObject user;

	@Before
	public void startApp() throws Exception {
		Backend.start("stubs/backend/data.json");
		// The executor runs each task's background work at once on the calling thread;
		// onPostExecute is still posted to the main looper, so tests call idle to see results.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		((List<?>) ReflectionHelpers.getStaticField(ParseObject.class, "store")).clear();
		// Static fields outlive a single test in the same JVM, so each one a test changes is put
		// back here.
		Globals.countryData = new String[] {"United States", "1", "United States", "1", "0.10"};
		Globals.countryName = "United States";
		Globals.countryCode = "1";
		Globals.ratePerMinute = 0.10f;
		Globals.pendingNumber = Globals.contactName = Globals.lastCallName = "";
		Globals.busy = false;
		Globals.bitmap = null;
		ChangeCallerID.isVisible = false;
		user = new ParseObject("users");
		// Read as key, value pairs. The login "ep" + PHONE is what LogInTest expects back, and
		// l_uid CA1 is the call id PhoneTest looks up in call_logs.
		String[] fields = {"phone", PHONE, "login", "ep" + PHONE, "coins", "5", "CALLERID", PHONE, "RECORDS", "true",
				"new_call", "false", "auth_id", "SA1000", "l_uid", "CA1"};
		for (int i = 0; i < fields.length; i += 2)
			user.put(fields[i], fields[i + 1]);
		user.saveInBackground();
	}

	static void idle() {
		// Runs everything already queued on the main looper, including posted task results and
		// callbacks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static <T extends Activity> T open(Class<T> screen) {
		T activity = Robolectric.buildActivity(screen).setup().get();
		idle();
		return activity;
	}

	/**
	 * Passes null as the View because signIn does not read its argument.
	 */
	static LogIn signIn(String number) {
		LogIn login = open(LogIn.class);
		login.phoneInput.setText(number);
		login.signIn(null);
		idle();
		return login;
	}

	/** Signs in, opens the tabs and the dialer, whose refresh loads the account. */
	static Phone dialer() {
		signIn(PHONE);
		open(TabsCenter.class);
		return open(Phone.class);
	}

	static String text(Activity activity, int id) {
		return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
	}

	static boolean shown(View view) {
		return view.getVisibility() == View.VISIBLE;
	}
}
