/*
 * Handles the option whose text is fav_select_hint_confirm. It closes the long-press popup and
 * opens a ConfirmDialog whose confirm runs FavDialogConfirmListener and whose cancel runs
 * FavDialogCancelListener.
 */
package org.solmeto.gui.personal;

import android.view.View;

import org.solmeto.R;
import org.solmeto.common.PopupDialog;
import org.solmeto.gui.favorite.ConfirmDialog;

class FavOptionsClickListener implements View.OnClickListener {

	final FavItemLongClickListener owner;
	private final PopupDialog dialog;
	
	FavOptionsClickListener(FavItemLongClickListener listener, PopupDialog target){
		this.owner = listener;
		this.dialog = target;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		ConfirmDialog confirmDialog = new ConfirmDialog(owner.activity, R.style.dialog);
        // Both listeners get this object so they can walk back to the activity.
        confirmDialog.setConfirmListener(new FavDialogConfirmListener(this, dialog, confirmDialog));
        confirmDialog.setCancelListener(new FavDialogCancelListener(this, confirmDialog));
        confirmDialog.show();
	}

 }
