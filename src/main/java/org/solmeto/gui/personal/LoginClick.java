/*
 * Checks the typed password and, if it is not blank, shows a loading dialog and runs LoginTask on
 * a new thread.
 */
package org.solmeto.gui.personal;

import android.view.View;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;

class LoginClick implements View.OnClickListener {

	LoginClick(PersonalAct activity) {
		this.activity = activity;
	}
	
	final PersonalAct activity;

	@Override
	public void onClick(View v) {
		// The trimmed password is kept on the activity because LoginTask reads it from there,
		// together with enteredEmail.
		activity.enteredPassword = activity.passwordInput.getText().toString().trim();
		
		if(activity.enteredPassword.trim().isEmpty()) {
			AppUtils.showToast(activity,activity.getResources().getString(R.string.toast_enter_pwd));
		} else {
			// The dialog is stored on the activity rather than in a local variable.
			activity.progressDialog = LoadingDialog.showLoading(activity,
					activity.getResources().getString(R.string.login_message_login_title),
					activity.getResources().getString(R.string.login_message_body));
			new Thread(new LoginTask(this)).start();
		}		
	}
}
