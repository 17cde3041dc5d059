/*
 * Exercises the recordings list against a backend loaded with three recordings for SA1000: today,
 * one day ago and five days ago. It also saves a call log that names call CA2 Alice. The tests
 * cover row text, the empty state, playback, delete, share, email and rename.
 */
package com.android.opa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;
import com.opa.recorder.R;
import com.parse.ParseObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class RecordsTest extends AppTestBase {
	/**
	 * The address record() builds for RE1, which the media player and the share test expect.
	 */
	static final String URL = "http://127.0.0.1:8765/records/RE1.mp3";

	static String daysAgo(int days) {
		// Subtracts whole days from now in milliseconds: days 1 gives this clock time yesterday,
		// formatted as yyyy-MM-dd HH:mm:ss.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86400000L));
	}

	static String record(String id, int days, String call, long ms) {
		// Builds one recording's JSON object; every value, the duration included, is written as a
		// string.
		return "{\"recording_id\":\"" + id + "\",\"add_time\":\"" + daysAgo(days) + "\",\"recording_url\":\"http://127.0.0.1:8765/records/"
				+ id + ".mp3\",\"call_uuid\":\"" + call + "\",\"recording_duration_ms\":\"" + ms + "\"}";
	}

	@Before
	public void recordings() throws Exception {
		// JUnit runs the base class's @Before first, so restarting the backend here replaces its
		// data with this file.
		File data = File.createTempFile("backend", ".json");
		Files.writeString(data.toPath(), "{\"recordings\":{\"SA1000\":[" + record("RE1", 0, "CA1", 95000) + ","
				+ record("RE2", 1, "CA2", 3725000) + "," + record("RE3", 5, "CA3", 60000) + "]},\"apps\":[]}");
		Backend.start(data.getPath());
		// Names call CA2, which belongs to RE2, so the second row should show Alice.
		ParseObject log = new ParseObject("call_logs");
		log.put("call_id", "CA2");
		log.put("name", "Alice");
		log.put("photo", PhoneTest.phoneUrl() + PHONE + "/CA2.jpg");
		log.saveInBackground();
	}

	static Records records() {
		dialer();
		return open(Records.class);
	}

	static View row(int position) {
		// A null convertView makes the adapter build a fresh row each time, as a redraw would.
		return Records.recordsList.getAdapter().getView(position, null, Records.recordsList);
	}

	static String rowText(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks the given button of the newest dialog, then drains the main looper so its work
	 * completes.
	 */
	static void answer(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		idle();
	}

	@Test
	public void listShowsDaysAgoDurationAndCallLogName() {
		Records records = records();
		assertEquals(3, Records.recordsList.getAdapter().getCount());
		assertFalse(shown(records.emptyView));
		View yesterday = row(1);
		// Lets the row's call-log lookup finish before its name is read.
		idle();
		assertEquals(" Yesterday", rowText(yesterday, R.id.textView53));
		// 3,725,000 ms is 3725 s, that is 1 h, 2 min and 5 s.
		assertEquals("1 hours ,2 minutes ,5 seconds", rowText(yesterday, R.id.textView52));
		assertEquals("Alice", rowText(yesterday, R.id.textView29));
		assertEquals(" Today", rowText(row(0), R.id.textView53));
		// 95,000 ms is 1 minute and 35 seconds.
		assertEquals("1 minutes ,35 seconds", rowText(row(0), R.id.textView52));
		assertEquals("5 days ago", rowText(row(2), R.id.textView53));
		// 60,000 ms is exactly 1 minute; the zero seconds part is left out, but the trailing space
		// stays.
		assertEquals("1 minutes ", rowText(row(2), R.id.textView52));
	}

	@Test
	public void noRecordingsShowsTheEmptyText() {
		// SA2000 has no entry under recordings, and the refresh reads auth_id from this record, so
		// the list comes back empty.
		user.put("auth_id", "SA2000");
		Records records = records();
		assertEquals(0, Records.recordsList.getAdapter().getCount());
		assertTrue(shown(records.emptyView));
	}

	@Test
	public void playPausesAndTheButtonComesBackAtTheEnd() {
		// Gives RE1 a 1000 ms duration with no preparation delay, so playback can start.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(1000, 0));
		records();
		View row = row(0);
		View play = row.findViewById(R.id.relativeLayout20);
		row.performClick();
		play.performClick();
		RecordsAdapter adapter = (RecordsAdapter) Records.recordsList.getAdapter();
		assertTrue(adapter.player.isPlaying());
		// While playing, the button shows newplaybg; when paused or finished, it shows newplay.
		assertEquals(R.drawable.newplaybg, shadowOf(play.getBackground()).getCreatedFromResId());
		play.performClick();
		assertFalse(adapter.player.isPlaying());
		assertEquals(R.drawable.newplay, shadowOf(play.getBackground()).getCreatedFromResId());
		play.performClick();
		assertTrue(adapter.player.isPlaying());
		// Advancing past the 1000 ms length fires completion, which must stop playback and restore
		// the play image.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(adapter.player.isPlaying());
		assertEquals(R.drawable.newplay, shadowOf(play.getBackground()).getCreatedFromResId());
	}

	@Test
	public void playSurvivesARedrawAndAFailedLoadAndReleasesThePlayer() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Setting RE2 as the data source throws, which exercises the failed load.
		ShadowMediaPlayer.addException(DataSource.toDataSource(URL.replace("RE1", "RE2")), new IOException("unreachable"));
		// EMULATE makes calls in the wrong state behave like a real player, not throw in the test.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		records();
		RecordsAdapter adapter = (RecordsAdapter) Records.recordsList.getAdapter();
		View row = row(0), failing = row(1);
		View play = row.findViewById(R.id.relativeLayout20);
		row.performClick();
		play.performClick();
		// Building another row between presses stands for a redraw; the second press must still
		// reach the same player.
		row(2);
		play.performClick();
		assertTrue(adapter.player.isPlaying());
		MediaPlayer playing = adapter.player;
		// Selecting another row is expected to release the playing player, leaving it in END.
		failing.performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
		play = failing.findViewById(R.id.relativeLayout20);
		play.performClick();
		// After the failed load, the adapter drops its player and the button stays on newplay.
		assertNull(adapter.player);
		assertEquals(R.drawable.newplay, shadowOf(play.getBackground()).getCreatedFromResId());
	}

	@Test
	public void deleteRemovesTheChosenRecordOnlyWhenConfirmed() {
		records();
		// relativeLayout39 is row 1's delete button, so RE2 is the target.
		row(1).findViewById(R.id.relativeLayout39).performClick();
		// Cancelling must leave all three rows.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(3, Records.recordsList.getAdapter().getCount());
		row(1).findViewById(R.id.relativeLayout39).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(2, Records.recordsList.getAdapter().getCount());
		assertEquals("RE1", Records.callRecords.get(0).recordingId);
		assertEquals("RE3", Records.callRecords.get(1).recordingId);
		// Reopening reloads from the backend; still two rows shows the delete reached the server.
		open(Records.class);
		assertEquals(2, Records.recordsList.getAdapter().getCount());
		assertEquals("RE3", Records.callRecords.get(1).recordingId);
	}

	@Test
	public void shareAndEmailOfferTheRecordingUrl() {
		Records records = records();
		View row = row(0);
		// Each button must open a chooser that wraps a send intent whose text is the recording
		// address.
		for (int id : new int[] {R.id.relativeLayout38, R.id.relativeLayout24}) {
			row.findViewById(id).performClick();
			Intent chooser = shadowOf(records).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(URL, send.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void renameSavesTheNameOnTheCallLog() {
		records();
		View row = row(1);
		row.findViewById(R.id.relativeLayout37).performClick();
		// The rename dialog's view is the EditText; the padded name must be stored trimmed.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText(" Bob ");
		answer(DialogInterface.BUTTON_POSITIVE);
		// The row already on screen updates at once.
		assertEquals("Bob", rowText(row, R.id.textView29));
		// A rebuilt row must read the new name back from the call log once the looper drains.
		View again = row(1);
		idle();
		assertEquals("Bob", rowText(again, R.id.textView29));
	}
}
