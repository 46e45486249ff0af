/*
 * Routes a tap on the about screen's back button to the activity's onBackPressed, so it behaves
 * like the system back key.
 */
package org.solmeto.gui;

import android.view.View;

class AboutBackListener implements View.OnClickListener {
	final AboutAct activity;

	AboutBackListener(AboutAct act) {
		activity = act;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}

}
