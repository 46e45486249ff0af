/*
 * Worker that adds the dialog's ingredient as a wish and reports the outcome to the dialog's
 * handler: 1 on success, 2 on failure.
 */
package org.solmeto.gui.product;

import org.solmeto.common.SolmeToApi;

class RateRunnable implements Runnable {
	final RateClickListener listener;
	RateRunnable(RateClickListener l) {
		this.listener = l;
	}

	@Override
	public void run() {
		if (SolmeToApi.addIngredientWish(listener.dialog.ingredient))
			listener.dialog.handler.sendEmptyMessage(1);
		else
			listener.dialog.handler.sendEmptyMessage(2);
	}
}
