/*
 * Returns from the product page to HomeAct, clearing the SolmeToApi placeholders first.
 */
package org.solmeto.gui.product;

import android.content.Intent;
import android.view.View;

import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.HomeAct;

class HomeClickListener implements View.OnClickListener {
	final ProductDetailAct activity;

	HomeClickListener(ProductDetailAct act) {
		this.activity = act;
	}

	public void onClick(View v) {
		SolmeToApi.setPlaceholders(false, null);
		Intent intent = new Intent(activity, HomeAct.class);
		// CLEAR_TOP closes the activities above an existing HomeAct in the task instead of
		// stacking a new copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
