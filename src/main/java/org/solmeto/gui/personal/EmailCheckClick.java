/*
 * Checks the typed email on click and, when it passes, shows a loading dialog and starts
 * EmailCheckTask on a new thread.
 */
package org.solmeto.gui.personal;

import android.view.View;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;

class EmailCheckClick implements View.OnClickListener {

	EmailCheckClick(PersonalAct activity) {
		this.activity = activity;
	}
	
	final PersonalAct activity;

	@Override
	public void onClick(View v) {
		// The trimmed text is stored on the activity because EmailCheckTask reads enteredEmail
		// from there on its own thread.
		activity.enteredEmail = activity.emailInput.getText().toString().trim();
		if(activity.enteredEmail.trim().isEmpty()) {
			AppUtils.showToast(activity,activity.getResources().getString(R.string.toast_enter_email));
		} else if(!activity.isValidEmail(activity.enteredEmail)) {
			// The invalid-email toast puts the typed address in front of the message text.
			AppUtils.showToast(activity,activity.enteredEmail+activity.getResources().getString(R.string.toast_enter_valid_email));
		} else {
			activity.progressDialog = LoadingDialog.showLoading(activity,
					activity.getResources().getString(R.string.login_message_login_title),
					activity.getResources().getString(R.string.login_message_body));
			new Thread(new EmailCheckTask(this)).start();
		}
	}
}
