/*
 * Cancel button of the clear-products-in-use confirmation. It only closes that dialog, so nothing
 * is cleared.
 */
package org.solmeto.gui.favorite;

import android.view.View;

class UsingClearCancelListener implements View.OnClickListener {
	final UsingClearOptionListener owner;
	private final ConfirmDialog dialog;

	UsingClearCancelListener(UsingClearOptionListener owner, ConfirmDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}
}
