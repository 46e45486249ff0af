/*
 * Opens a ResultDialog whose negative button starts the test through StartTestListener and whose
 * positive button goes to StartQuestionV2Listener; each listener is given the dialog.
 */
package org.solmeto.gui.test;

import android.view.View;

import org.solmeto.R;

class ShowDialogListener implements android.view.View.OnClickListener {

	final TestRecommend activity;

	ShowDialogListener(TestRecommend activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ResultDialog rd = new ResultDialog(activity,
				R.style.Dialog_Test_v4);
		rd.setNegativeListener(new StartTestListener(this, rd));
		rd.setPositiveListener(new StartQuestionV2Listener(this, rd));
		rd.show();
	}

}
