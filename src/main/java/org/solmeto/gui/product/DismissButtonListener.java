/*
 * Click listener that dismisses its ShopBindDialog on any click, whichever view fired it.
 */
package org.solmeto.gui.product;

import android.view.View;

class DismissButtonListener implements View.OnClickListener {
	final ShopBindDialog dialog;

	DismissButtonListener(ShopBindDialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
