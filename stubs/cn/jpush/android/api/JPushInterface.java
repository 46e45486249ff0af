// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface): the broadcast actions and extras its
// receivers read; there is no push server here, so the device never gets a registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";

	public static void setDebugMode(boolean debug) {
	}

	/**
	 * Starts nothing, unlike the SDK's init, which starts its push service.
	 */
	public static void init(Context context) {
	}

	/** Empty until registered, as in the SDK; with no push server it stays empty. */
	public static String getRegistrationID(Context context) {
		return "";
	}
}
