/*
 * Builds a new ShopBindDialog with the ingre_info style and the product id on every click and
 * shows it; no dialog is kept between clicks.
 */
package org.solmeto.gui.product;

import android.view.View;

import org.solmeto.R;

/** Opens the shop correction dialog for the product. */
class CorrectionClickListener implements View.OnClickListener {

	final ProductDetailAct activity;

	CorrectionClickListener(ProductDetailAct act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		new ShopBindDialog(activity, R.style.ingre_info, activity.productId).show();
	}
}
