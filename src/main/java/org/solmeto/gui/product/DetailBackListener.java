/*
 * Calls the detail activity's onBackPressed on click, so the button and the system back key end
 * the same way.
 */
package org.solmeto.gui.product;

import android.view.View;

/** The navigator's left button leaves the detail screen. */
class DetailBackListener implements View.OnClickListener {

	final ProductDetailAct activity;

	DetailBackListener(ProductDetailAct act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
