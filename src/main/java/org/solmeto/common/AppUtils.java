/*
 * Static helpers shared by the screens; they hold no state except what they keep in a private
 * preferences file. Lists are stored there as one string joined by "@@": saveList writes it and
 * loadList splits it. The usage record is kept as JSON text and the skin test result as two
 * strings. The date helpers build a new SimpleDateFormat with a fixed Chinese locale on every
 * call, and the cache helpers walk the app's cache folder recursively.
 */
package org.solmeto.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONObject;
import org.solmeto.model.UsageRecord;

/**
 * The app's helpers: dp to px, toasts, starting screens, dates, images, the cache and the values kept
 * in the preferences file skiblab_setting.
 */
public class AppUtils {

	/** The server's dates (and the usage record's): year first. */
	public static final String serverDateFormat = "yyyy-MM-dd HH:mm:ss";
	/** Time of day: hour first. */
	public static final String timeFormat = "HH:mm";
	/**
	 * Minute precision; used by formatDate(Date) and formatTime.
	 */
	private static final String displayFormat = "yyyy-MM-dd HH:mm";
	/**
	 * Name of the preferences file behind every load and save below.
	 */
	private static final String SETTINGS = "skiblab_setting";

	// ---- screen ----

	public static int dpToPx(float dp) {
		// Uses the system display density rather than a given context's. The + 0.5 rounds to the
		// nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static String getString(Context context, int resId) {
		return context.getResources().getString(resId);
	}

	public static void hideKeyboard(View view, Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The view's window token tells the input method which window's keyboard to hide.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showKeyboard(View view, Context context) {
		// Focus comes first because showSoftInput opens the keyboard for the focused view.
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	/** Blinks the view. */
	public static void startTagAnimation(View view) {
		// Fades from full to 0.2 alpha over 600 ms and back, forever, until the animation is
		// cleared.
		Animation blink = new AlphaAnimation(1.0f, 0.2f);
		blink.setDuration(600);
		blink.setRepeatMode(Animation.REVERSE);
		blink.setRepeatCount(Animation.INFINITE);
		view.startAnimation(blink);
	}

	// ---- starting screens ----

	/** Starts the screen with the map's entries as extras (null for none). */
	public static void startActivity(Context context, Class<?> screen, Map<String, ?> extras) {
		Intent intent = intent(context, screen, extras);
		// Android requires FLAG_ACTIVITY_NEW_TASK when a non-Activity context starts an activity.
		if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void startActivityForResult(Activity activity, Class<?> screen, Map<String, ?> extras, int requestCode) {
		activity.startActivityForResult(intent(activity, screen, extras), requestCode);
	}

	private static Intent intent(Context context, Class<?> screen, Map<String, ?> extras) {
		Intent intent = new Intent(context, screen);
		if (extras != null) {
			for (Map.Entry<String, ?> entry : extras.entrySet()) {
				Object value = entry.getValue();
				// A null value goes in as a null String extra and a String as a String. Other
				// Serializable values keep their type, and anything else goes in as its
				// String.valueOf text.
				if (value == null || value instanceof String) intent.putExtra(entry.getKey(), (String) value);
				else if (value instanceof Serializable) intent.putExtra(entry.getKey(), (Serializable) value);
				else intent.putExtra(entry.getKey(), String.valueOf(value));
			}
		}
		return intent;
	}

	/** A scanned code: shows what the code finds, as the scanner does. */
	public static void handleResult(Context context, String barcode) {
		// The screen is named by a string, so it is resolved only at run time, and no new-task
		// flag is added as in startActivity.
		Intent intent = new Intent().setClassName(context, "org.solmeto.gui.ScannerResult");
		intent.putExtra("BarCode", barcode);
		context.startActivity(intent);
	}

	/** Opens the profile at its "using" or "wish" products. */
	public static void openSection(Activity activity, String section) {
		Intent intent = new Intent().setClassName(activity, "org.solmeto.gui.personal.PersonalAct");
		intent.putExtra("scroll_target", section);
		activity.startActivity(intent);
	}

	// ---- dates ----

	public static String formatDate(String format, long time) {
		// Builds a new formatter on each call, since SimpleDateFormat is not safe to share between
		// threads. The fixed locale keeps output independent of the device's language.
		return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
	}

	/** A date as the screens show it. */
	public static String formatDate(Date date) {
		return new SimpleDateFormat(displayFormat, Locale.CHINA).format(date);
	}

	/** A moment as the screens show it. */
	public static String formatTime(long time) {
		return formatDate(displayFormat, time);
	}

	public static String formatCurrentTime(String format) {
		return formatDate(format, System.currentTimeMillis());
	}

	public static String today() {
		return formatDate("yyyy-MM-dd", System.currentTimeMillis());
	}

	/** Throws when the text doesn't match the format. */
	public static Date parseDate(String format, String text) throws ParseException {
		// DateFormat.parse reads from the start of the text and may leave trailing characters
		// unused.
		return new SimpleDateFormat(format, Locale.CHINA).parse(text);
	}

	public static long parseTime(String format, String text) throws ParseException {
		return parseDate(format, text).getTime();
	}

	// ---- images, files and the cache ----

	public static void loadImage(View view, String url, FinalBitmap loader) {
		loader.display(view, url);
	}

	public static void copyStream(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		// read returns -1 at the end of the stream; the loop also stops if it returns 0. Neither
		// stream is closed here.
		for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
	}

	public static byte[] bitmapToByteArray(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality 100 has no effect. The bitmap is recycled only after
		// compressing, when asked.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		if (recycle) bitmap.recycle();
		return out.toByteArray();
	}

	/** [0]: the size of the cache ("1.5 MB"), "" when it is empty. */
	public static String[] getCacheInfo(Context context) {
		long size = size(context.getCacheDir());
		if (size == 0) return new String[] { "" };
		// Bytes are divided by 1048576 to get megabytes: 1572864 bytes shows as "1.5 MB".
		// Locale.US keeps the decimal point a dot.
		return new String[] { String.format(Locale.US, "%.1f MB", size / 1048576.0) };
	}

	public static void clearCache(Context context) {
		// Deletes what the cache folder contains but keeps the folder itself. listFiles returns
		// null for a missing folder, which then does nothing.
		File[] files = context.getCacheDir().listFiles();
		if (files != null) for (File file : files) delete(file);
	}

	private static long size(File file) {
		// A file counts its length; a folder counts the sum of its contents. A folder that cannot
		// be listed counts 0.
		if (file.isFile()) return file.length();
		long size = 0;
		File[] files = file.listFiles();
		if (files != null) for (File f : files) size += size(f);
		return size;
	}

	private static void delete(File file) {
		File[] files = file.listFiles();
		// Contents go first, because File.delete fails on a folder that is not empty.
		if (files != null) for (File f : files) delete(f);
		file.delete();
	}

	// ---- ids and passwords ----

	public static String randomString(String chars, int length) {
		SecureRandom random = new SecureRandom();
		StringBuilder s = new StringBuilder();
		// Each character is drawn uniformly from chars. A length of 0 gives "", and an empty chars
		// throws, because nextInt(0) rejects its bound.
		for (int i = 0; i < length; i++) s.append(chars.charAt(random.nextInt(chars.length())));
		return s.toString();
	}

	/** The same seed always gives the same password: hex of its MD5, repeated to the length. */
	public static String generatePassword(String seed, int length) {
		try {
			StringBuilder hex = new StringBuilder();
			// Each digest byte becomes two lowercase hex digits; negative bytes are formatted
			// unsigned. This makes 32 characters in all.
			for (byte b : MessageDigest.getInstance("MD5").digest(seed.getBytes("UTF-8")))
				hex.append(String.format("%02x", b));
			// The hex is repeated until long enough, then cut. For length 40 it is appended twice,
			// giving 64 characters, then cut to 40.
			StringBuilder s = new StringBuilder();
			while (s.length() < length) s.append(hex);
			return s.substring(0, length);
		} catch (Exception e) {
			// Any failure is rethrown unchecked, including a null seed.
			throw new IllegalStateException(e);
		}
	}

	// ---- values kept in skiblab_setting ----

	/** The last skin test: [0] its problem ids joined by "@@", [1] its label. */
	public static void saveTestResult(String[] result, Context context) {
		// result needs at least two entries. commit writes synchronously before returning.
		settings(context).edit().putString("test_result", result[0]).putString("test_label", result[1]).commit();
	}

	/** [0] problem ids joined by "@@", [1] label; "" when there is none. */
	public static String[] getTestResult(Context context) {
		SharedPreferences settings = settings(context);
		return new String[] { settings.getString("test_result", ""), settings.getString("test_label", "") };
	}

	/** The ids of the journals already read. */
	public static ArrayList<String> loadIdList(Context context) {
		return loadList(context, "read_journals");
	}

	public static void saveIdList(ArrayList<String> ids, Context context) {
		saveList(context, "read_journals", ids);
	}

	/** The journal types already read. */
	public static ArrayList<String> loadTypes(Context context) {
		return loadList(context, "read_types");
	}

	/** The crossroad pages of the journal being read. */
	public static void saveList(List<Integer> pages) {
		// The Integers are stored as their decimal text, and loadList would return them as
		// Strings.
		saveList(SolmeToApi.appContext, "crossroad_pages", pages);
	}

	private static ArrayList<String> loadList(Context context, String key) {
		String joined = settings(context).getString(key, "");
		ArrayList<String> list = new ArrayList<String>();
		// An empty stored value gives an empty list rather than one empty item. "a@@b" gives [a,
		// b], and an item that itself contains "@@" comes back split.
		if (!joined.isEmpty()) list.addAll(Arrays.asList(joined.split("@@")));
		return list;
	}

	private static void saveList(Context context, String key, List<?> list) {
		StringBuilder joined = new StringBuilder();
		for (Object item : list) {
			// The separator goes only between items: [1, 2, 3] becomes "1@@2@@3". An empty list
			// stores "", which loads back as an empty list.
			if (joined.length() > 0) joined.append("@@");
			joined.append(item);
		}
		settings(context).edit().putString(key, joined.toString()).commit();
	}

	/** The stored usage record, null when there is none. */
	public static JSONObject loadRecord(Context context) {
		// The default null tells a missing record apart; text that is not valid JSON also gives
		// null.
		String record = settings(context).getString("usage_record", null);
		try {
			return record == null ? null : new JSONObject(record);
		} catch (Exception e) {
			return null;
		}
	}

	public static void saveRecord(UsageRecord record, Context context) {
		// The record's toString is stored as is; loadRecord returns null unless it is JSON object
		// text.
		settings(context).edit().putString("usage_record", record.toString()).commit();
	}

	public static void clearRecord(Context context) {
		settings(context).edit().remove("usage_record").commit();
	}

	private static SharedPreferences settings(Context context) {
		// MODE_PRIVATE keeps the file readable by this app only.
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
	}

	// ---- log ----

	public static void log(Object message) {
		// String.valueOf logs a null message as "null" instead of throwing.
		Log.d("AppUtils", String.valueOf(message));
	}
}
