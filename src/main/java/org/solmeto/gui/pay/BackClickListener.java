/*
 * Click listener that routes the back button in OrderAct's navigator to the activity's
 * onBackPressed.
 */
package org.solmeto.gui.pay;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final OrderAct activity;

	BackClickListener(OrderAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
