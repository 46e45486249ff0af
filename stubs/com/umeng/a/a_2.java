// Stand-in for umeng analytics' obfuscated event call (com.umeng.a.a_2): logs the event locally, sends nothing.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class a_2 {

	public static void a(Context context, String eventId) {
		Log.d("umeng", "event " + eventId);
	}

	public static void a(Context context, String eventId, Map<String, String> params) {
		Log.d("umeng", "event " + eventId + " " + params);
	}
}
