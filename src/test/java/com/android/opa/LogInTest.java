/*
 * Covers the sign-in screen. It must be the launcher activity and open with the progress frame
 * hidden. A number with a users record stores its login locally and starts the tabs. An unknown
 * number starts nothing and leaves the database empty, and a blank number starts nothing.
 */
package com.android.opa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LogInTest extends AppTestBase {
	@Test
	public void launcherOpensSignIn() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		assertEquals(LogIn.class.getName(), launcher.activityInfo.name);
		LogIn login = open(LogIn.class);
		assertTrue(shown(login.phoneInput));
		assertFalse(shown(LogIn.progressFrame));
	}

	@Test
	public void knownNumberStoresLoginAndOpensTabs() {
		LogIn login = signIn(PHONE);
		assertEquals(TabsCenter.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertFalse(shown(LogIn.progressFrame));
		// Cleared first, so the assertion below shows that loadPhone sets loginToken again from
		// the database.
		Globals.loginToken = null;
		assertEquals(PHONE, new PersonsDbHelper(login).loadPhone());
		assertEquals("ep" + PHONE, Globals.loginToken);
	}

	@Test
	public void newNumberFailsQuietlyOnLogIn() {
		LogIn login = signIn("15559990000");
		assertNull(shadowOf(login).getNextStartedActivity());
		// The screen must still be open, not finishing, after the failed sign-in.
		assertFalse(login.isFinishing());
		assertEquals("", new PersonsDbHelper(login).loadPhone());
	}

	@Test
	public void emptyNumberIsRefused() {
		// A single space counts as empty, and the test expects no progress and no new screen.
		LogIn login = signIn(" ");
		assertFalse(shown(LogIn.progressFrame));
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
