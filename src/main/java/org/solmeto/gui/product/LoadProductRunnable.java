package org.solmeto.gui.product;

import android.os.Message;

import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Ingredient;

class LoadProductRunnable implements Runnable {
	final ProductDialog dialog;
	private final Ingredient product;

	LoadProductRunnable(ProductDialog d, Ingredient p) {
		this.dialog = d;
		this.product = p;
	}

	@Override
	public void run() {
		// A missing cate marks a partial record, so the full one is fetched by id and merged into
		// the same object. If the fetch returns null, the partial record is still posted as
		// message 0.
		if (product.get("cate") == null) {
			Ingredient p2 = SolmeToApi.getIngredient(product.get("id"));
			if (p2 != null) {
				product.mergeFrom(p2);
			}
		}
		Message msg = new Message();
		msg.what = 0;
		msg.obj = product;
		dialog.handler.sendMessage(msg);
	}
}
