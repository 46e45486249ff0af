/*
 * On click, sends the upgrade screen back just as the system back key would.
 */
package org.solmeto.gui.advice;

import android.view.View;

class UpgradeBackListener implements View.OnClickListener {
	final UpgradeAct activity;

	UpgradeBackListener(UpgradeAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
