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
		String uId = activity.emailInput.getText().toString();

		// An empty email only closes the keyboard. Otherwise the action works like tapping
		// followButton, and returning true consumes it.
		if (uId == null || uId.isEmpty()) {
			AppUtils.hideKeyboard(activity.emailInput, activity);
		} else {
			activity.phoneButton.performClick();
		}
		return true;
	}
}
