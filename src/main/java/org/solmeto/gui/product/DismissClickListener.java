/*
 * Dismisses its ShopDialog on click; ShopDialog attaches it to the backdrop layout.
 */
package org.solmeto.gui.product;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ShopDialog dialog;
	DismissClickListener(ShopDialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
