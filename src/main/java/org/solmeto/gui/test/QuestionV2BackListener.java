/*
 * Makes an on-screen button act like the system back key by forwarding its clicks to the
 * activity's onBackPressed.
 */
package org.solmeto.gui.test;

import android.view.View;

class QuestionV2BackListener implements android.view.View.OnClickListener {

	final TestQuestionV2 activity;

	QuestionV2BackListener(TestQuestionV2 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
