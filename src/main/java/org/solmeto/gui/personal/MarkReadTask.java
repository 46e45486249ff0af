/*
 * Marks one notification read on the server by its id; the item click listener starts it on its
 * own thread and does not wait for it.
 */
package org.solmeto.gui.personal;

import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Notification;

class MarkReadTask implements Runnable {
	final NotificationItemClickListener listener;
	private final Notification notification;

	MarkReadTask(NotificationItemClickListener listener, Notification notification) {
		this.listener = listener;
		this.notification = notification;
	}

	@Override
	public void run() {
		SolmeToApi.updateNotification(notification.getId());
	}
}
