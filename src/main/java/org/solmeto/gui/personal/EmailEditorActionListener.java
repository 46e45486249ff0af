package org.solmeto.gui.personal;

import android.view.KeyEvent;
import android.widget.TextView;

import org.solmeto.common.AppUtils;

class EmailEditorActionListener implements TextView.OnEditorActionListener {
	final PersonalAct activity;

	EmailEditorActionListener(PersonalAct activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		String email = activity.emailInput.getText().toString();

		// An empty email only closes the keyboard. Otherwise the action works like tapping
		// nextButton, and returning true consumes it.
		if (email == null || email.isEmpty()) {
			AppUtils.hideKeyboard(activity.emailInput, activity);
		} else {
			activity.nextButton.performClick();
		}
		return true;
	}
}
