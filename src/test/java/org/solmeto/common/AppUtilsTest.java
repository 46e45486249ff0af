/*
 * Checks the AppUtils helpers against a Robolectric application context: what they save in and
 * read back from the settings, how dates are parsed and formatted, how passwords and random ids
 * are made, how an activity is started with extras, and how the usage record is kept and cleared.
 * Each test gets a fresh context in setUp. That context is also copied into the static
 * SolmeToApi.appContext, so code that reads that field uses the same settings store the assertions
 * read.
 */
package org.solmeto.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.solmeto.model.Event;
import org.solmeto.model.Journal;
import org.solmeto.model.UsageRecord;

/** The rules of the AppUtils helpers that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

	/**
	 * The application context Robolectric provides, set again before every test.
	 */
	Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// This field is static, so it is shared with every other test class in the same run, not
		// just this instance.
		SolmeToApi.appContext = context;
	}

	@Test
	public void savedTestResultIsOnePairInTheSettings() {
		// With nothing saved yet, the pair reads back as two empty strings, not as null or a
		// shorter array.
		assertArrayEquals(new String[] { "", "" }, AppUtils.getTestResult(context));
		AppUtils.saveTestResult(new String[] { "12@@7", "dry" }, context);
		assertArrayEquals(new String[] { "12@@7", "dry" }, AppUtils.getTestResult(context));
		// The first element of the pair lands under the "test_result" key, so code that reads the
		// settings directly sees the same value.
		assertEquals("12@@7", context.getSharedPreferences("skiblab_setting", 0).getString("test_result", null));
		// retry and logout save an empty pair: no result is offered any more
		AppUtils.saveTestResult(new String[] { "", "" }, context);
		assertEquals("", AppUtils.getTestResult(context)[0]);
	}

	@Test
	public void readJournalIdsKeepTheirOrder() {
		// An empty store yields an empty, mutable list rather than null; the test edits this very
		// list and saves it back.
		ArrayList<String> ids = AppUtils.loadIdList(context);
		assertTrue(ids.isEmpty());
		ids.add("31");
		ids.add("4");
		AppUtils.saveIdList(ids, context);
		// The order of insertion is kept: "31" stays before "4", so the ids are not sorted
		// numerically.
		assertEquals(Arrays.asList("31", "4"), AppUtils.loadIdList(context));
		// Saving the id list leaves the separate types list untouched and empty.
		assertTrue(AppUtils.loadTypes(context).isEmpty());
	}

	@Test
	public void datesReadTheServerFormatAndShowYearAndHourFirst() throws Exception {
		// A round trip through the server format and the one-argument formatDate drops the
		// seconds: "2015-03-04 05:06:07" becomes "2015-03-04 05:06".
		assertEquals("2015-03-04 05:06", AppUtils.formatDate(AppUtils.parseDate(AppUtils.serverDateFormat, "2015-03-04 05:06:07")));
		// parseTime gives epoch milliseconds, which the two-argument formatDate turns back into
		// text with the given format.
		long time = AppUtils.parseTime(AppUtils.serverDateFormat, "2015-03-04 05:06:07");
		assertEquals("2015", AppUtils.formatDate(AppUtils.serverDateFormat, time).split("-")[0]);
		// timeFormat puts the hour first; here that is "05".
		assertEquals("05", AppUtils.formatDate(AppUtils.timeFormat, time).split(":")[0]);
		// Text that is not a date must raise ParseException; reaching the AssertionError means the
		// parse wrongly succeeded.
		try {
			AppUtils.parseDate(AppUtils.serverDateFormat, "yesterday");
			throw new AssertionError("parsed");
		} catch (ParseException expected) {
		}
	}

	@Test
	public void weiboPasswordsAreStableAndAnonymousIdsRandom() {
		// The same input and length must give the same 32-character password, and a different
		// input must give a different one.
		String password = AppUtils.generatePassword("123sw@gmail.com", 32);
		assertEquals(32, password.length());
		assertEquals(password, AppUtils.generatePassword("123sw@gmail.com", 32));
		assertNotEquals(password, AppUtils.generatePassword("124sw@gmail.com", 32));
		// The regex confirms that idChars yields only digits and lowercase letters; two draws that
		// differ show the ids are random and not derived from input.
		String id = AppUtils.randomString(SolmeToApi.idChars, 32);
		assertTrue(id.matches("[0-9a-z]{32}"));
		assertNotEquals(id, AppUtils.randomString(SolmeToApi.idChars, 32));
	}

	@Test
	public void startActivityHandsTheMapOnAsExtras() {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		HashMap<String, String> extras = new HashMap<String, String>();
		extras.put("ID", "7");
		// Each map entry becomes a string extra on the started intent.
		AppUtils.startActivity(activity, Activity.class, extras);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals("7", started.getStringExtra("ID"));
		// A null map starts the activity with no extras bundle at all, not with an empty one.
		AppUtils.startActivity(activity, Activity.class, null);
		assertNull(shadowOf(activity).getNextStartedActivity().getExtras());
	}

	@Test
	public void usageRecordSurvivesUntilCleared() {
		// With nothing recorded yet, loadRecord returns null.
		assertNull(AppUtils.loadRecord(context));
		SolmeToApi.currentUserId = "u1";
		UsageRecord record = new UsageRecord();
		record.addEvent(new Event("SolmeToPage", "begin", "home"));
		// addEvent alone is enough for loadRecord to see the event, with no explicit save; the
		// stored "Event" array then holds two entries.
		assertEquals(2, AppUtils.loadRecord(context).optJSONArray("Event").length());
		// The record's "UserID" is the currentUserId set just above.
		assertEquals("u1", AppUtils.loadRecord(context).optString("UserID"));
		AppUtils.clearRecord(context);
		// After clearRecord, UsageRecord.load also finds nothing, so both readers go through the
		// same store.
		assertNull(UsageRecord.load());
	}

	@Test
	public void recordsSortByDateOneWayAndTheReverseWayTheOther() {
		Journal older = new Journal(), newer = new Journal();
		older.id = "20140101";
		newer.id = "20140202";
		// The ids are yyyyMMdd strings; the older one compares negative in the forward comparator
		// and positive in the reverse one.
		assertTrue(new RecordDateComparator().compare(older, newer) < 0);
		assertTrue(new RecordDateReverseComparator().compare(older, newer) > 0);
	}

	@Test
	public void blankTextHasAnEmptyPinyinString() {
		// Whitespace alone and null both yield an empty string instead of throwing.
		assertEquals("", PinyinUtils.toPinyinString(" "));
		assertEquals("", PinyinUtils.toPinyinString(null));
	}
}
