/*
 * Click listener that makes the back button in OrderAddressEditAct's navigator act like the system
 * back key, by calling onBackPressed.
 */
package org.solmeto.gui.pay;

import android.view.View;

class AddressBackClickListener implements View.OnClickListener {
	final OrderAddressEditAct activity;

	AddressBackClickListener(OrderAddressEditAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
