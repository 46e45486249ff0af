/*
 * Makes an on-screen button act like the system back key by forwarding its clicks to the
 * activity's onBackPressed.
 */
package org.solmeto.gui.test;

import android.view.View;

class QuestionV3BackListener implements android.view.View.OnClickListener {

	final TestQuestionV3 activity;

	QuestionV3BackListener(TestQuestionV3 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
