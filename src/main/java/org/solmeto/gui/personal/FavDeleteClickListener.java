/*
 * Delete option in a favourite's long-press popup: starts a background FavDeleteRunnable for that
 * one ingredient and closes the popup at once, without waiting for the result.
 */
package org.solmeto.gui.personal;

import android.view.View;

import org.solmeto.common.PopupDialog;
import org.solmeto.model.Ingredient;

 /**
  * 点击删除
  */
class FavDeleteClickListener implements View.OnClickListener {

	/**
	 * Kept so the runnable can reach the activity through owner.owner.
	 */
	final FavItemLongClickListener owner;
	private final PopupDialog dialog;
	private final Ingredient favorite;
	
	FavDeleteClickListener(FavItemLongClickListener listener, PopupDialog target, Ingredient item){
		this.owner = listener;
		this.dialog = target;
		this.favorite = item;
	}
	
	@Override
	public void onClick(View view) {
		Thread thread = new Thread(new FavDeleteRunnable(this, favorite));
        thread.start();
        dialog.dismiss();
	}
 
 }
