/*
 * Holds one positioned image of a journal page, copied from a JournalElement, and builds its click
 * action. A button with a non-blank effect gets a CateClickAction; every other item keeps a null
 * clickListener.
 */
package org.solmeto.gui.journal;

import android.view.View;
import android.widget.ImageView;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.JournalElement;

class CateItem {
 
	
	int left;
	int height;
	int layer;
	int top;
	int width;
	String uid;
	
	ImageView imageView;
	CateContext holder;
	String imageUrl;
	View.OnClickListener clickListener = null;
	boolean visible = true;
	
	CateItem( JournalElement item, CateContext holder ) {			
		this.holder = holder;
		uid = item.getName();
		left = item.getLeft();
		top = item.getTop();
		width = item.getWidth();
		height = item.getHeight();
		layer = item.getLayer();
		imageUrl = SolmeToApi.imageBaseUrl + item.getImageUrl();
		
		if(item.isButton()) {
			String effect = item.getButtonEffect();		
			if(effect!=null && !effect.trim().isEmpty()) {
				String function = effect;	
				// Only the part before the first "@@" names the function, so "Popup@@x" becomes
				// "popup"; the rest of the effect is not used here.
				if(function.contains("@@")) { 
					function = function.split("@@",-1)[0];
				}
				function = function.toLowerCase();
				
				AppUtils.log("function:"+function);
				
				// Hiddenpop items start with visible false, until another item's popup makes their
				// image VISIBLE.
				if(function.equals("hiddenpop")) {
					visible = false;
					AppUtils.log("visible=false;");						
				}
				
				String action = function.toLowerCase();
				String buttonData = item.buttonData;
				
				clickListener = new CateClickAction(this, action, buttonData);
			}
		}	
	}
}
