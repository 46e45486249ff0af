/*
 * Forwards a click on the ingredient layout to its IngreTag through performClick, so the whole
 * layout acts like the tag itself.
 */
package org.solmeto.common;

import android.view.View;

import org.solmeto.gui.product.IngreTag;

class TagClickListener2 implements View.OnClickListener{
	/**
	 * tag监听
	 */
	final ProductListAdapter adapter;
	private final IngreTag tag;
	TagClickListener2(ProductListAdapter adapter,IngreTag tag){
		this.adapter=adapter;
		this.tag=tag;
	}
	@Override
	public void onClick(View v) {
		tag.performClick();
	}	
}
