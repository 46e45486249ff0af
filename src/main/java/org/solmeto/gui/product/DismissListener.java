/*
 * Click listener that closes its ShopBindDialog by calling dismiss on any click.
 */
package org.solmeto.gui.product;

import android.view.View;

class DismissListener implements View.OnClickListener {
	final ShopBindDialog dialog;
	DismissListener(ShopBindDialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
