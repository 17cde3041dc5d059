/*
 * Exercises the dialer against the local backend and a contacts provider defined here. It covers
 * the account shown on resume, the rate line as digits change, the country picker and filling a
 * number from a contact. It also covers the three refusals before a call, and a placed call being
 * logged with its photo. dial presses keypad buttons by id, and dialed reads the numbers the
 * endpoint logged.
 */
package com.android.opa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.ListView;

import com.opa.recorder.R;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class PhoneTest extends AppTestBase {
	/** The host's contacts: one contact, Alice, with a photo. */
	public static class Contacts extends ContentProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			// Photo requests get one row holding an 8x8 PNG, so the dialer can decode a bitmap
			// into Globals.bitmap.
			if (uri.getPath().endsWith("photo")) {
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
				cursor.addRow(new Object[] {png.toByteArray()});
			} else if (uri.getPath().contains("phone_lookup")) {
				// Lookups by number get a single row holding the id 7.
				cursor.addRow(new Object[] {7L});
			} else if (!uri.getPath().endsWith("/0")) {
				// MatrixCursor needs one value per requested column, so this row fits a query for
				// exactly three columns, and the rows above fit one-column queries.
				cursor.addRow(new Object[] {"+44 7700 900123", 2, "Alice"});
			}
			return cursor;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	static void dial(Activity phone, String digits) {
		// Each digit becomes a button id named "b" plus the digit, so "907" presses b9, b0 and b7.
		for (char digit : digits.toCharArray())
			phone.findViewById(phone.getResources().getIdentifier("b" + digit, "id", "com.opa.recorder")).performClick();
	}

	static List<String> dialed() {
		List<String> numbers = new ArrayList<String>();
		// Only messages starting with "dial " count; substring(5) strips that prefix, leaving the
		// number.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("endpoint"))
			if (item.msg.startsWith("dial "))
				numbers.add(item.msg.substring(5));
		return numbers;
	}

	@Test
	public void resumeShowsTheAccount() {
		// Changed on the saved record before the dialer opens, so the refresh must read these
		// values, not the defaults.
		user.put("coins", "7.25");
		user.put("CALLERID", "4420000");
		// Set to false so the assertion below proves the refresh copied RECORDS "true" into the
		// flag.
		Globals.recordFlag = "false";
		Phone phone = dialer();
		assertEquals("7.25 $", text(phone, R.id.textView23));
		assertEquals("4420000", text(phone, R.id.textView24));
		assertEquals("true", Globals.recordFlag);
		assertEquals("SA1000", Globals.authId);
		assertFalse(shown(TabsCenter.checkNetworkLayout));
	}

	@Test
	public void dialPadRateFollowsTheLongestPrefix() {
		Phone phone = dialer();
		// With "907" typed, the expected rate is 0.05, taken from the longest prefix; after the
		// backspace "90" falls back to the 0.10 line.
		dial(phone, "907");
		assertEquals("907", Globals.pendingNumber);
		assertEquals("United States(+1) 0.05 $ per minute", text(phone, R.id.textView26));
		// bs is the backspace: it drops the last digit, so "907" becomes "90".
		phone.findViewById(R.id.bs).performClick();
		assertEquals("90", text(phone, R.id.editText));
		assertEquals("United States(+1) 0.10 $ per minute", text(phone, R.id.textView26));
	}

	@Test
	public void pickerListsFiltersAndPicksACountry() {
		Phone phone = dialer();
		// Selects tab 7, the same tab ChangeCallerID.pickCountry selects.
		phone.pickUpCode(null);
		assertEquals(7, TabsCenter.tabHost.getCurrentTab());
		PickUpCcode picker = open(PickUpCcode.class);
		assertEquals(233, picker.countryList.getAdapter().getCount());
		assertEquals(R.drawable.aru, (int) picker.flagIndex.get("Aruba"));
		assertEquals(R.drawable.zxc, (int) picker.flagIndex.get("Zimbabwe"));
		// "united k" must leave exactly one row, which the click below picks.
		picker.searchBox.setText("united k");
		ListView list = picker.countryList;
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		assertEquals("United Kingdom", Globals.countryName);
		assertEquals("44", Globals.countryCode);
		// Picking returns to tab 0 and sets the content height to a thirteenth of the screen, like
		// ChangeCallerID.onBackPressed.
		assertEquals(0, TabsCenter.tabHost.getCurrentTab());
		assertEquals(Globals.screenHeight / 13, TabsCenter.contentLayout.getLayoutParams().height);
		phone = open(Phone.class);
		// A freshly opened dialer shows the new code, and dialling 7 then gives the United Kingdom
		// rate of 0.12.
		assertEquals("+44", text(phone, R.id.textView27));
		dial(phone, "7");
		assertEquals("United Kingdom(+44) 0.12 $ per minute", text(phone, R.id.textView26));
	}

	@Test
	public void contactFillsNumberNamePhotoAndRate() {
		// Registers the provider above under the contacts authority, so the dialer's contact
		// queries reach it.
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
		Phone phone = dialer();
		phone.getContacts(null);
		Intent pick = shadowOf(phone).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// The result points at data row 3; "+44 7700 900123" must appear as the digits
		// 447700900123, with Alice's name and a photo.
		shadowOf(phone).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/3")));
		assertEquals("447700900123", text(phone, R.id.editText));
		assertEquals("Alice", text(phone, R.id.textView70));
		assertNotNull(Globals.bitmap);
		// Taking a number from a contact does not change the chosen country, so the United States
		// rate line stays.
		assertEquals("United States(+1) 0.10 $ per minute", text(phone, R.id.textView26));
		// Row 0 gives an empty cursor, and the expected result is that the number, name and photo
		// from the first pick stay as they were.
		shadowOf(phone).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/0")));
		assertEquals("447700900123", text(phone, R.id.editText));
		assertEquals("Alice", text(phone, R.id.textView70));
		assertNotNull(Globals.bitmap);
	}

	@Test
	public void callIsRefusedOfflineEmptyOrUnpaid() {
		Phone phone = dialer();
		// Removing the active network makes callNow show the check-network layout; the saved info
		// is put back afterwards.
		ConnectivityManager connectivity = (ConnectivityManager) phone.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		dial(phone, "2025550100");
		phone.callNow(null);
		assertTrue(shown(TabsCenter.checkNetworkLayout));
		shadowOf(connectivity).setActiveNetworkInfo(network);
		// Ten backspaces clear the ten dialled digits, so the next call attempt has an empty
		// number.
		for (int i = 0; i < 10; i++)
			phone.findViewById(R.id.bs).performClick();
		phone.callNow(null);
		assertEquals(phone.getString(R.string.can_not_be_empty), ShadowToast.getTextOfLatestToast());
		dial(phone, "2025550100");
		// With 0.05 credit the call is expected to be refused with the not_enouth_maney message.
		Globals.bonusCredits = 0.05f;
		phone.callNow(null);
		assertEquals(phone.getString(R.string.not_enouth_maney), ShadowToast.getTextOfLatestToast());
		// None of the three attempts may reach the endpoint or mark the phone busy.
		assertTrue(dialed().isEmpty());
		assertFalse(Globals.busy);
	}

	@Test
	public void callDialsAndIsLoggedWithThePhotoOnResume() throws Exception {
		signIn(PHONE);
		open(TabsCenter.class);
		// A controller keeps hold of this Phone, so the same instance can later be paused and
		// resumed.
		ActivityController<Phone> controller = Robolectric.buildActivity(Phone.class).setup();
		idle();
		dial(controller.get(), "2025550100");
		// A bitmap as if chosen from a contact, so the call log gets a photo.
		Globals.bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		controller.get().callNow(null);
		// The default country code 1 is put before the ten dialled digits.
		assertEquals(List.of("12025550100"), dialed());
		assertTrue(Globals.busy);
		// Resuming runs the refresh that writes the call log and clears busy.
		controller.pause().resume();
		idle();
		assertFalse(Globals.busy);
		List<ParseObject> logs = new ArrayList<ParseObject>();
		ParseQuery query = ParseQuery.getQuery("call_logs");
		// CA1 is the l_uid saved on the users record in AppTestBase.
		query.whereEqualTo("call_id", "CA1");
		query.getFirstInBackground((log, e) -> logs.add(log));
		idle();
		// The photo address is the HTTP_getPhoto string, then the user's phone, then "/CA1.jpg".
		String photo = phoneUrl() + PHONE + "/CA1.jpg";
		assertEquals(photo, logs.get(0).getString("photo"));
		// With no contact name, the log names the call by "+" and the dialled number.
		assertEquals("+12025550100", logs.get(0).getString("name"));
		assertEquals(PHONE, logs.get(0).getString("user"));
		// Fetching the photo from the backend checks that the upload actually stored bytes.
		try (InputStream in = new URL(photo).openStream()) {
			assertTrue(in.readAllBytes().length > 0);
		}
	}

	static String phoneUrl() {
		return RuntimeEnvironment.getApplication().getString(R.string.HTTP_getPhoto);
	}
}
