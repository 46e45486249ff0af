/*
 * Sends taps on the detail screen's back control to the activity's normal back handling, so both
 * ways out behave the same.
 */
package org.solmeto.gui.discuss;

import android.view.View;

class DiscussDetailBackClickListener implements View.OnClickListener {

	final DiscussDetailAct discussDetail;

	DiscussDetailBackClickListener(DiscussDetailAct discussDetail) {
		this.discussDetail = discussDetail;
	}

	@Override
	public void onClick(View arg0) {
		discussDetail.onBackPressed();
	}

}
