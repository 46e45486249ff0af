/*
 * Listens for the close-system-dialogs broadcast. When the reason is "homekey", it checks which
 * app owns the second running task's top activity; if that package is this app's, it adds a
 * "SolmeToClose" event to the session and uploads the session.
 */
package org.solmeto.gui;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Event;

class HomeKeyReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AppUtils.log("HomeKeyEventBroadCastReceiver onReceive");
		if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
			String reason = intent.getStringExtra("reason");
			if (reason != null) {
				if (reason.equals("homekey")) {
					ActivityManager am = (ActivityManager) SolmeToApi.appContext
							.getSystemService(Context.ACTIVITY_SERVICE);
					// Two tasks are requested and index 1 is read. With fewer than two entries
					// get(1) throws, the catch prints the trace and the receiver returns without
					// recording anything.
					List<ActivityManager.RunningTaskInfo> runningTaskInfos = am
							.getRunningTasks(2);
					String class_name;
					String package_name;
					try {
						class_name = runningTaskInfos.get(1).topActivity
								.getClassName();
						package_name = runningTaskInfos.get(1).topActivity
								.getPackageName();
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}
					if (class_name != null && !class_name.isEmpty()) {
						if (package_name.equals(SolmeToApi.appContext.getPackageName())) {
							SolmeToApi.session.addEvent(new Event("SolmeToClose", ""));
							SolmeToApi.session.upload();
						}
					}

				} else {
					if (reason.equals("recentapps")) {
					}
				}
			}
		}

	}

}
