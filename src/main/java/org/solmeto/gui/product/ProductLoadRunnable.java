/*
 * Writes the loaded product straight into the activity's field before sending message 0, so the
 * handler can read it once the message arrives.
 */
package org.solmeto.gui.product;

import android.os.Message;

import org.solmeto.common.SolmeToApi;

/** Loads the product (and the shop list the correction dialog offers) and posts message 0. */
class ProductLoadRunnable implements Runnable {

	final ProductDetailAct activity;

	ProductLoadRunnable(ProductDetailAct act) {
		activity = act;
	}

	@Override
	public void run() {
		activity.product = SolmeToApi.getProduct(activity.productId);
		// The shop list is loaded only while SolmeToApi.shopIds is empty, so later product screens
		// reuse it.
		if (SolmeToApi.shopIds.isEmpty()) SolmeToApi.loadShops();
		Message msg = new Message();
		msg.what = 0;
		activity.handler.sendMessage(msg);
	}
}
