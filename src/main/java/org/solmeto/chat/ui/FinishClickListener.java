/*
 * Click handler for the record screen's finish button: it empties the shared chat record store,
 * then closes the activity.
 */
package org.solmeto.chat.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final RecordActivity activity;

	FinishClickListener(RecordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.recordStore.clearMessages();
		//回到上一个activity
		activity.finish();
	}
};
