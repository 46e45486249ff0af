/*
 * Click listener that calls submit on its ShopBindDialog for any click, whichever view fired it.
 */
package org.solmeto.gui.product;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	final ShopBindDialog dialog;
	ActionClickListener(ShopBindDialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.submit();
	}
}
