/*
 * On a background thread, fetches the current user's notifications into the activity's
 * notifications field, then posts message 0 so the handler builds the adapter.
 */
package org.solmeto.gui.personal;

import org.solmeto.common.SolmeToApi;

class LoadNotificationsTask implements Runnable {
	final NotificationListAct activity;

	LoadNotificationsTask(NotificationListAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.notifications = SolmeToApi
				.getNotifications(SolmeToApi.currentUserId);
		activity.handler.sendEmptyMessage(0);
	}
}
