/*
 * Cancel button of the confirmation dialog opened by FavOptionsClickListener: it only closes that
 * dialog, leaving the favourites list untouched.
 */
package org.solmeto.gui.personal;

import android.view.View;

import org.solmeto.gui.favorite.ConfirmDialog;

/**
 * 对话框 关闭
 */
class FavDialogCancelListener implements View.OnClickListener {

	final FavOptionsClickListener owner;
	private final ConfirmDialog dialog;
	
	FavDialogCancelListener(FavOptionsClickListener listener, ConfirmDialog target){
		this.owner = listener;
		this.dialog = target;
	}
	
	@Override
	public void onClick(View view) {
		dialog.dismiss(); 
	}

 }
