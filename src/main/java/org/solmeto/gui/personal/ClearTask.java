/*
 * Off the main thread, clears the current user's notifications on the server, then posts message 3
 * so the list handler empties the list.
 */
package org.solmeto.gui.personal;

import org.solmeto.common.SolmeToApi;

class ClearTask implements Runnable {
	final ClearClickListener clickListener;

	ClearTask(ClearClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		SolmeToApi.clearNotifications(SolmeToApi.currentUserId);
		clickListener.activity.handler.sendEmptyMessage(3);
	}
}
