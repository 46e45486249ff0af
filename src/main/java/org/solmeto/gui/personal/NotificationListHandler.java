/*
 * Applies the results that background tasks post. Every message first dismisses the loading
 * dialog; what 0 installs a new adapter over the loaded list, and what 3 empties that list in
 * place.
 */
package org.solmeto.gui.personal;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import org.solmeto.model.Notification;

@SuppressLint("HandlerLeak")
class NotificationListHandler extends Handler {
	final NotificationListAct activity;

	NotificationListHandler(NotificationListAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 0:
			// notifications loaded
			activity.adapter = new NotificationAdapter(activity, activity.notifications);
			activity.listView.setAdapter(activity.adapter);

			break;
		case 3:
			// notifications cleared on the server
			for (int i = 0; i < activity.notifications.size(); i++) {
				((Notification) activity.notifications.get(i)).read = false;
			}
			activity.notifications.clear();
			// Clearing the list the adapter wraps and notifying it keeps the same adapter, so
			// message 0 must have set the adapter before this runs.
			activity.adapter.notifyDataSetChanged();
			break;
		}
	}
}
