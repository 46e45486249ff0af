/*
 * Runs when clear is chosen in a product-in-use popup. It closes the popup and shows a
 * confirmation dialog on the activity: confirm clears the list in the background, and cancel just
 * closes the confirmation.
 */
package org.solmeto.gui.favorite;

import android.view.View;

import org.solmeto.R;
import org.solmeto.common.PopupDialog;

class UsingClearOptionListener implements View.OnClickListener {
	final UsingItemLongClickListener owner;
	private final PopupDialog dialog;

	UsingClearOptionListener(UsingItemLongClickListener owner, PopupDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
		
		ConfirmDialog confirmDialog = new ConfirmDialog(owner.owner, R.style.selectImgDlgStyle);
		confirmDialog.setConfirmListener(new UsingClearConfirmListener(this, dialog, confirmDialog));
		confirmDialog.setCancelListener(new UsingClearCancelListener(this,confirmDialog));

		confirmDialog.show();
	}
}
