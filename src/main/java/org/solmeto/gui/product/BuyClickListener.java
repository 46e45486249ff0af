/*
 * Collects the product's shop URLs on click and shows them in a new ShopDialog together with the
 * product id.
 */
package org.solmeto.gui.product;

import android.view.View;

import java.util.HashMap;

import org.solmeto.R;

/** Offers the shops that sell the product (the url_* keys it has). */
class BuyClickListener implements View.OnClickListener {

	final ProductDetailAct activity;

	BuyClickListener(ProductDetailAct act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// Before the product has loaded, the click does nothing.
		if (activity.product == null) return;
		HashMap shops = new HashMap();
		// Only shops named in ShopDialog.shopNames are looked up, and a key whose URL is null or
		// empty is left out, so the dialog can receive an empty map.
		for (Object key : ShopDialog.shopNames.keySet()) {
			String url = activity.product.get((String) key);
			if (url != null && !url.isEmpty()) shops.put(key, url);
		}
		ShopDialog dialog = new ShopDialog(activity, R.style.ingre_info);
		dialog.setProductId(activity.productId);
		dialog.setShops(shops);
		dialog.show();
	}
}
