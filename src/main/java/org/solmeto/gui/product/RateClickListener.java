/*
 * Click listener that runs RateRunnable on a new thread to add the dialog's ingredient as a wish.
 */
package org.solmeto.gui.product;

import android.view.View;

class RateClickListener implements View.OnClickListener {
	final ProductDialog dialog;
	RateClickListener(ProductDialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		new Thread(new RateRunnable(RateClickListener.this)).start();
	}
}
