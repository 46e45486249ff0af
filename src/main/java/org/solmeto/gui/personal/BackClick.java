/*
 * Click handler that hides the soft keyboard attached to the password field, then performs the
 * activity's normal back navigation.
 */
package org.solmeto.gui.personal;

import android.view.View;

import org.solmeto.common.AppUtils;

class BackClick implements View.OnClickListener {

	BackClick(PersonalAct activity) {
		this.activity = activity;
	}
	
	final PersonalAct activity;

	
	@Override
	public void onClick(View v) {
		AppUtils.hideKeyboard(activity.passwordInput, activity);
		activity.onBackPressed();
	}
	
}
