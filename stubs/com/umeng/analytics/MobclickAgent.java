// Stand-in for umeng analytics (com.umeng.analytics.MobclickAgent): logs events and page visits locally,
// sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Page visits log only the context's class name here; the real agent uses these calls to time
 * sessions.
 */
public class MobclickAgent {

	public static void onEvent(Context context, String eventId) {
		Log.d("umeng", "event " + eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		Log.d("umeng", "event " + eventId + " " + label);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> params) {
		Log.d("umeng", "event " + eventId + " " + params);
	}

	public static void onResume(Context context) {
		Log.d("umeng", "resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.d("umeng", "pause " + context.getClass().getSimpleName());
	}
}
