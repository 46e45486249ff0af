/*
 * Tapping the user-info overlay hides the keyboard tied to the nickname field and closes the
 * dialog. The cast requires the dialog's context to be an Activity.
 */
package org.solmeto.gui;

import android.app.Activity;
import android.view.View;

import org.solmeto.common.AppUtils;

class HideKeyboardListener implements View.OnClickListener {
	final UserInfoDialog dialog;

	HideKeyboardListener(UserInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		AppUtils.hideKeyboard(this.dialog.nicknameInput, (Activity)dialog.context);
		this.dialog.dismiss();
	}
}
