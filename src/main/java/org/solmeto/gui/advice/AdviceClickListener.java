/*
 * On click, starts LoginActivity from the upgrade screen through AppUtils.startActivity, passing
 * null as its last argument.
 */
package org.solmeto.gui.advice;

import android.view.View;

import org.solmeto.chat.ui.LoginActivity;
import org.solmeto.common.AppUtils;

// opens the chat with an adviser
class AdviceClickListener implements View.OnClickListener {
	final UpgradeAct activity;

	AdviceClickListener(UpgradeAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.startActivity(activity, LoginActivity.class, null);
	}
}
