/*
 * Click handler on the login screen that starts RecordActivity with an explicit intent, without
 * closing the login screen.
 */
package org.solmeto.chat.ui;

import android.content.Intent;
import android.view.View;

class OpenRecordClickListener implements View.OnClickListener {

	final LoginActivity activity;

	OpenRecordClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, RecordActivity.class);
		activity.startActivity(intent);
	}
};
