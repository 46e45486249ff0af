/*
 * Confirm button for clearing the products in use. It closes the option popup, starts the clear on
 * a background thread that reaches the activity through this listener's owner chain, and then
 * closes the confirmation.
 */
package org.solmeto.gui.favorite;

import android.view.View;

import org.solmeto.common.PopupDialog;

class UsingClearConfirmListener implements View.OnClickListener {
	final UsingClearOptionListener owner;
	private final PopupDialog dialog;
	private final ConfirmDialog confirmDialog;

	UsingClearConfirmListener(UsingClearOptionListener owner, PopupDialog dialog, ConfirmDialog confirmDialog) {
		this.owner = owner;
		this.dialog = dialog;
		this.confirmDialog = confirmDialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
		new Thread(new UsingClearRunnable(this)).start();
		confirmDialog.dismiss();
	}
}
