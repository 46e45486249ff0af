package org.solmeto.gui.personal;

import android.view.KeyEvent;
import android.widget.TextView;

import org.solmeto.common.AppUtils;

class PasswordEditorActionListener implements TextView.OnEditorActionListener {
	final PersonalAct activity;

	PasswordEditorActionListener(PersonalAct activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		String password = activity.passwordInput.getText().toString();

		// An empty password only closes the keyboard. Otherwise the action works like tapping
		// loginButton, and returning true consumes it.
		if (password == null || password.isEmpty()) {
			AppUtils.hideKeyboard(activity.passwordInput, activity);
		} else {
			activity.loginButton.performClick();
		}
		return true;
	}
}
