/*
 * Sends a click on the edit screen's back view to the activity's onBackPressed, so it acts like
 * the hardware back key.
 */
package org.solmeto.gui.discuss;

import android.view.View;

class DiscussEditBackListener implements View.OnClickListener {

	final DiscussEditAct activity;
	
	DiscussEditBackListener(DiscussEditAct act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
