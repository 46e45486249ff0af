/*
 * Back button listener that calls the activity's onBackPressed, so any override there applies to
 * both the button and the key.
 */
package org.solmeto.gui.personal;

import android.view.View;

/**
 * Sends a back button click down the same path as the system back key.
 */
class NotificationBackListener implements View.OnClickListener {
	final NotificationListAct activity;

	NotificationBackListener(NotificationListAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
