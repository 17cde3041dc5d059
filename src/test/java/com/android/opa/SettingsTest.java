/*
 * Exercises the Settings screen end to end through the AppTestBase helpers. Each test reaches
 * Settings, or a screen it leads to, and calls its click handlers directly with a null view.
 * Confirmation dialogs are answered through RecordsTest.answer with a DialogInterface button
 * constant. Navigation is checked by the tab index that TabsCenter.tabHost ends on.
 */
package com.android.opa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.opa.recorder.R;
import com.parse.ParseObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class SettingsTest extends AppTestBase {
	/**
	 * Runs dialer() before Settings is opened. The tests that skip this helper keep the same order
	 * by hand.
	 */
	static Settings settings() {
		dialer();
		return open(Settings.class);
	}

	@Test
	public void recordingSwitchIgnoresTapsWhileBusy() {
		Settings settings = settings();
		assertEquals("On", text(settings, R.id.textView3));
		settings.findViewById(R.id.radioButton).performClick();
		assertTrue(settings.busy);
		assertTrue(shown(settings.progress));
		// A second toggle while busy must leave recordFlag at "false", so a tap during the busy
		// phase does not flip the setting back.
		settings.recOnOfButton(null);
		assertEquals("false", Globals.recordFlag);
		// The assertions expect busy to be cleared, the progress bar to be hidden and the label,
		// switch and stored RECORDS value to read off only after idle().
		idle();
		assertFalse(settings.busy);
		assertFalse(shown(settings.progress));
		assertEquals("Off", text(settings, R.id.textView3));
		assertFalse(settings.recordSwitch.isChecked());
		assertEquals("false", user.getString("RECORDS"));
	}

	@Test
	public void deleteAllEmptiesTheRecordsOnlyWhenConfirmed() {
		dialer();
		// Records is opened first so its static recordsList holds the data: 2 rows, which a
		// negative answer keeps and a positive answer empties to 0, after which Records shows its
		// empty view.
		open(Records.class);
		Settings settings = open(Settings.class);
		settings.dellAll(null);
		RecordsTest.answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, Records.recordsList.getAdapter().getCount());
		settings.dellAll(null);
		RecordsTest.answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, Records.recordsList.getAdapter().getCount());
		assertTrue(shown(open(Records.class).emptyView));
	}

	@Test
	public void logOutForgetsTheLoginOnlyWhenConfirmed() {
		Settings settings = settings();
		settings.logOut(null);
		RecordsTest.answer(DialogInterface.BUTTON_NEGATIVE);
		// Declining keeps the stored phone. Confirming clears it to "", logs out the endpoint
		// login "ep" plus PHONE, and starts LogIn.
		assertEquals(PHONE, LogIn.dbHelper.loadPhone());
		settings.logOut(null);
		RecordsTest.answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("", LogIn.dbHelper.loadPhone());
		assertEquals("logout ep" + PHONE, ShadowLog.getLogsForTag("endpoint").get(ShadowLog.getLogsForTag("endpoint").size() - 1).msg);
		assertEquals(LogIn.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aboutRateAndSupportOpenTheirAddresses() {
		Settings settings = settings();
		settings.openLink(null);
		assertEquals(settings.getString(R.string.HTTP_about_opa), shadowOf(settings).getNextStartedActivity().getDataString());
		settings.rateUs(null);
		assertEquals(settings.getString(R.string.HTTP_rateUs), shadowOf(settings).getNextStartedActivity().getDataString());
		settings.sendEmail(null);
		// sendEmail starts a chooser, so the mail intent is read from its EXTRA_INTENT. The
		// recipient is the first EXTRA_EMAIL entry and the subject is the phone number.
		Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(settings.getString(R.string.email_support_email_of_the_reciever), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals(PHONE, mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void moreAppsListsTheAppsAndOpensTheirLinks() {
		settings().moreApps(null);
		// moreApps switches to tab 8. The list there has 2 entries, and row 1's golink opens its
		// address on the local backend port.
		assertEquals(8, TabsCenter.tabHost.getCurrentTab());
		MoreApps apps = open(MoreApps.class);
		assertEquals(2, apps.appList.getAdapter().getCount());
		View row = apps.appList.getAdapter().getView(1, null, apps.appList);
		assertEquals("Opa Alarm", ((android.widget.TextView) row.findViewById(R.id.textView29)).getText().toString());
		row.findViewById(R.id.golink).performClick();
		assertEquals("http://127.0.0.1:8765/apps/alarm", shadowOf(apps).getNextStartedActivity().getDataString());
	}

	@Test
	public void callerIdTakesItsCountryFromThePickerAndIsSaved() {
		settings().chcid(null);
		// chcid switches to tab 6 and collapses contentLayout to height 0. pickCountry moves to
		// tab 7, and clicking position 2 returns to tab 6.
		assertEquals(6, TabsCenter.tabHost.getCurrentTab());
		assertEquals(0, TabsCenter.contentLayout.getLayoutParams().height);
		ChangeCallerID callerId = open(ChangeCallerID.class);
		assertTrue(ChangeCallerID.isVisible);
		callerId.pickCountry(null);
		assertEquals(7, TabsCenter.tabHost.getCurrentTab());
		PickUpCcode picker = open(PickUpCcode.class);
		picker.countryList.performItemClick(null, 2, 2);
		assertEquals(6, TabsCenter.tabHost.getCurrentTab());
		assertEquals("United States", Globals.countryName);
		callerId = open(ChangeCallerID.class);
		assertEquals("Angola (+244)", text(callerId, R.id.callerCountry));
		// Saving with code 244 turns "923 000 111" into "244923000111": the spaces are dropped and
		// the code is prefixed. The result is stored as CALLERID and shown on Phone.
		callerId.numberInput.setText("923 000 111");
		callerId.saveCallerId(null);
		idle();
		assertFalse(ChangeCallerID.isVisible);
		assertEquals(0, TabsCenter.tabHost.getCurrentTab());
		assertEquals("244923000111", user.getString("CALLERID"));
		assertEquals("244923000111", text(open(Phone.class), R.id.textView24));
	}

	@Test
	public void creditsAndTheOtherPlainTabsOpen() {
		dialer().cred(null);
		assertEquals(2, TabsCenter.tabHost.getCurrentTab());
		// Each of the other screens is only checked to open without finishing.
		for (Class<? extends Activity> screen : new Class[] {Payment.class, Calling.class, Digits.class, ByCredits.class})
			assertFalse(open(screen).isFinishing());
	}
}
