/*
 * Back button listener that routes taps to DiscussList.onBackPressed, the same path as the system
 * back key.
 */
package org.solmeto.gui.discuss;

import android.view.View;

class DiscussListBackListener implements View.OnClickListener {
	final DiscussList list;

	DiscussListBackListener(DiscussList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.onBackPressed();
	}
}
