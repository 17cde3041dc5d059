/*
 * Exercises TabsCenter: which tab the bottom-bar icons select and which icon drawables show as
 * active, the offline status bar, and when the app logs the VoIP endpoint in. Logins are counted
 * from the lines that the endpoint stub writes to the log under the tag "endpoint".
 */
package com.android.opa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.opa.recorder.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class TabsTest extends AppTestBase {
	/**
	 * Counts only the log lines equal to "login ep" plus PHONE. The count grows over a test, so
	 * the tests compare it before and after each step.
	 */
	static int logins() {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("endpoint"))
			count += item.msg.equals("login ep" + PHONE) ? 1 : 0;
		return count;
	}

	/**
	 * Indexes 0 to 3 map to iconView1 to iconView4, and the method returns the resource id each
	 * background was created from. Any other index throws ArrayIndexOutOfBoundsException.
	 */
	static int icon(int index) {
		android.widget.ImageView[] icons = {TabsCenter.iconView1, TabsCenter.iconView2, TabsCenter.iconView3, TabsCenter.iconView4};
		return shadowOf(icons[index].getBackground()).getCreatedFromResId();
	}

	@Test
	public void bottomBarSwitchesTabsAndShowsTheActiveOne() {
		signIn(PHONE);
		TabsCenter tabs = open(TabsCenter.class);
		// Tab 9 has no bottom-bar icon, yet it still has a tab spec.
		TabsCenter.tabHost.setCurrentTab(9);
		assertEquals(9, TabsCenter.tabHost.getCurrentTab());
		assertNotNull(shadowOf(TabsCenter.tabHost).getCurrentTabSpec());
		// imageView1 to imageView4 select tabs 0, 1, 2 and 3. The icons are asserted only after
		// the tab's activity is opened: opening Records sets icon 1 active and icon 0 inactive.
		tabs.findViewById(R.id.imageView2).performClick();
		assertEquals(1, TabsCenter.tabHost.getCurrentTab());
		open(Records.class);
		assertEquals(R.drawable.recordsact, icon(1));
		assertEquals(R.drawable.phoneinact, icon(0));
		tabs.findViewById(R.id.imageView4).performClick();
		assertEquals(3, TabsCenter.tabHost.getCurrentTab());
		open(Settings.class);
		assertEquals(R.drawable.settingsact, icon(3));
		assertEquals(R.drawable.recordsinact, icon(1));
		tabs.findViewById(R.id.imageView3).performClick();
		assertEquals(2, TabsCenter.tabHost.getCurrentTab());
		tabs.findViewById(R.id.imageView1).performClick();
		assertEquals(0, TabsCenter.tabHost.getCurrentTab());
		open(Phone.class);
		assertEquals(R.drawable.phoneact, icon(0));
		assertEquals(R.drawable.settingsinact, icon(3));
	}

	@Test
	public void offlineShowsNetworkBarWhoseTapLogsIn() {
		signIn(PHONE);
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the device offline. TabsCenter then shows statusText and
		// logs in only when checknetwork is tapped, taking the count from 0 to 1.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		TabsCenter tabs = open(TabsCenter.class);
		assertTrue(shown(TabsCenter.statusText));
		assertEquals(0, logins());
		tabs.findViewById(R.id.checknetwork).performClick();
		assertEquals(1, logins());
	}

	@Test
	public void resumeLogsInExceptAfterTheContactPicker() {
		signIn(PHONE);
		// setup() logs in once, and each pause and resume logs in again, giving 2. After
		// getContacts the next resume skips the login and the count stays 2. The resume after that
		// logs in again, giving 3.
		ActivityController<TabsCenter> tabs = Robolectric.buildActivity(TabsCenter.class).setup();
		assertFalse(shown(TabsCenter.statusText));
		assertEquals(1, logins());
		tabs.pause().resume();
		assertEquals(2, logins());
		open(Phone.class).getContacts(null);
		tabs.pause().resume();
		assertEquals(2, logins());
		tabs.pause().resume();
		assertEquals(3, logins());
	}
}
