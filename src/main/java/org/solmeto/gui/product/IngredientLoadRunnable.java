/*
 * Completes an ingredient that may be partial and always posts it to the dialog's handler as
 * message 0, whatever the fetch returned.
 */
package org.solmeto.gui.product;

import android.os.Message;

import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Ingredient;

class IngredientLoadRunnable implements Runnable {
	final ProductDialog dialog;
	private final Ingredient ingredient;

	IngredientLoadRunnable(ProductDialog dialog, Ingredient ingredient) {
		this.dialog = dialog;
		this.ingredient = ingredient;
	}

	@Override
	public void run() {
		// A missing cate marks a partial record, so the full one is fetched by id and merged into
		// the same object. If the fetch returns null, the partial record is still posted as
		// message 0.
		if (ingredient.get("cate") == null) {
			Ingredient full = SolmeToApi.getIngredient(ingredient.get("id"));
			if (full != null) {
				// mergeFrom changes the object passed in, so every holder of this ingredient
				// reference sees the full data as well.
				ingredient.mergeFrom(full);
			}
		}
		Message msg = new Message();
		msg.what = 0;
		msg.obj = ingredient;
		dialog.handler.sendMessage(msg);
	}
}
