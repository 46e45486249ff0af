/*
 * Back button handler for the favourites screen; a click calls FavIngreAct's onBackPressed.
 */
package org.solmeto.gui.personal;

import android.view.View;

 /**
  * 收藏夹返回键监听器
  */
class FavBackClickListener implements View.OnClickListener {

	final FavIngreAct activity;
	
	FavBackClickListener(FavIngreAct target) {
		this.activity = target;
	}
	
	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
 
 }
