/*
 * Confirm button of the dialog opened by FavOptionsClickListener. It closes the long-press popup,
 * runs CollectedClearRunnable on a new thread with the activity's favourites list and handler, and
 * closes the confirmation dialog.
 */
package org.solmeto.gui.personal;

import android.view.View;

import org.solmeto.common.PopupDialog;
import org.solmeto.gui.favorite.CollectedClearRunnable;
import org.solmeto.gui.favorite.ConfirmDialog;

  /**
   * 对话框 确认
   */
class FavDialogConfirmListener implements View.OnClickListener {

	final FavOptionsClickListener owner;
	private final PopupDialog dialog;
	private final ConfirmDialog confirmDialog;
	
	FavDialogConfirmListener(FavOptionsClickListener listener, PopupDialog popupDialog, ConfirmDialog target){
		this.owner = listener;
		this.dialog = popupDialog;
		this.confirmDialog = target;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		// The activity is reached through FavOptionsClickListener and then
		// FavItemLongClickListener.
		Thread thread = new Thread(new CollectedClearRunnable(owner.owner.activity.favorites, owner.owner.activity.handler));
        thread.start();
        confirmDialog.dismiss();
	}

 }
