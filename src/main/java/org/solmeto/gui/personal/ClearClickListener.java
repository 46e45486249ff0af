/*
 * Tapping starts the clear: a loading dialog is shown and stored on the activity for the handler
 * to dismiss, then ClearTask runs on its own thread.
 */
package org.solmeto.gui.personal;

import android.view.View;

import org.solmeto.common.LoadingDialog;

class ClearClickListener implements View.OnClickListener {
	final NotificationListAct activity;

	ClearClickListener(NotificationListAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadingDialog = LoadingDialog.showLoading(activity, "正在处理",
				"请稍候...");
		new Thread(new ClearTask(this)).start();
	}
}
