/*
 * Toggles the share button of one product row: hides it if the holder is marked expanded, shows it
 * otherwise, then flips the holder's expanded flag to match.
 */
package org.solmeto.common;

import android.view.View;

class ExpandToggleListener implements View.OnClickListener{
	/**
	 * 该监听器为产品列表，展开或收起分享按钮
	 */
final ProductViewHolder holder;
	
ExpandToggleListener(ProductViewHolder holder){
		this.holder=holder;
	}
	@Override
	public void onClick(View v) {
		if(holder.expanded){
			holder.hideShareButton();
		}
		else{
		
			holder.showShareButton();
		}
		
		holder.expanded=!holder.expanded;
	}
	
}
