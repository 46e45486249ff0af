/*
 * Handles the push-notification switch on the settings screen. It stores the new state under
 * "allowPush" in the activity's preferences and logs an analytics event unless debug mode is on.
 * It then hands the server update to a PushSettingRunnable on a new thread, which posts the result
 * to the activity's handler as message 0.
 */
package org.solmeto.gui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.umeng.analytics.MobclickAgent;

import org.solmeto.common.SolmeToApi;

class ConfigPushListener implements CompoundButton.OnCheckedChangeListener {
	final ConfigAct activity;
	ConfigPushListener(ConfigAct act) {
		activity = act;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
		SharedPreferences.Editor editor = activity.preferences.edit();
		editor.putBoolean("allowPush", checked);
		if (checked) {
			if (!SolmeToApi.debugMode) MobclickAgent.onEvent(this.activity, "");
		} else {
			if (!SolmeToApi.debugMode) MobclickAgent.onEvent(this.activity, "");
		}
		// commit writes synchronously, so the stored value is in place before the background
		// request starts.
		editor.commit();
		// A new thread is started for each toggle, which keeps the network call off the UI thread.
		Thread pushSettingThread = new Thread(new PushSettingRunnable(this, checked));
		pushSettingThread.start();
	}
}
