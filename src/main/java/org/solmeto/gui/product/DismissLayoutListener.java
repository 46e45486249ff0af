/*
 * Dismisses its ProductDialog on click; ProductDialog attaches it to the back layout.
 */
package org.solmeto.gui.product;

import android.view.View;

class DismissLayoutListener implements View.OnClickListener {
	final ProductDialog dialog;
	DismissLayoutListener(ProductDialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
