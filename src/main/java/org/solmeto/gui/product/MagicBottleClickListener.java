/*
 * Click listener that runs MagicBottleRunnable on a new thread, so the wish request does not block
 * the UI thread.
 */
package org.solmeto.gui.product;

import android.view.View;

class MagicBottleClickListener implements View.OnClickListener {
	final ProductDialog dialog;
	MagicBottleClickListener(ProductDialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		new Thread(new MagicBottleRunnable(
				MagicBottleClickListener.this)).start();
	}
}
