/*
 * Worker that adds the dialog's ingredient as a wish, reports 1 on success or 2 on failure to the
 * dialog's handler, then opens MagicBottleActV2.
 */
package org.solmeto.gui.product;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.magic.MagicBottleActV2;

class MagicBottleRunnable implements Runnable {
	final MagicBottleClickListener listener;

	MagicBottleRunnable(MagicBottleClickListener l) {
		this.listener = l;
	}

	@Override
	public void run() {
		if (SolmeToApi.addIngredientWish(listener.dialog.ingredient)) {
			listener.dialog.handler.sendEmptyMessage(1);
		} else {
			listener.dialog.handler.sendEmptyMessage(2);
		}
		// The activity opens from the application context whether or not the wish was added.
		AppUtils.startActivity(SolmeToApi.appContext, MagicBottleActV2.class, null);
	}
}
