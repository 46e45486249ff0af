/*
 * Once the tip text is laid out, places the tip window above the target point and sets the arrow's
 * offset beneath it. Like the anchor listener, it acts only on its first layout pass.
 */
package org.solmeto.gui;

import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;

class TipPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final TipDialog dialog;
	private final int x, y;
	boolean positioned;
	
	TipPositionListener(TipDialog dialog, int x, int y) {
		this.dialog = dialog;
		this.x = x;
		this.y = y;
		this.positioned = false;
	}
	
	@Override
	public void onGlobalLayout() {
		if(this.positioned) return;
		
		// set tip dialog position and arrow position 
		WindowManager.LayoutParams p = this.dialog.getWindow().getAttributes();
        this.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        p.gravity = Gravity.LEFT | Gravity.TOP; 
        p.dimAmount = 0.5f;
        
        int contentWidth = this.dialog.tipView.getWidth();
        // Text wider than three quarters of the screen is narrowed to that width, and the narrowed
        // width is what the rest of the method uses.
        if(contentWidth > SolmeToApi.screenWidth * TipDialog.widthRatio) {
        	this.dialog.tipView.setWidth((int)(SolmeToApi.screenWidth * TipDialog.widthRatio));
        	contentWidth = (int)(SolmeToApi.screenWidth * TipDialog.widthRatio);
        }
        
        int contentHeight = this.dialog.tipView.getHeight();
        int arrowWidth = AppUtils.dpToPx(22);
        int arrowHeight = AppUtils.dpToPx(11);

        // The window's left edge is the midpoint of the range that keeps the point under the
        // bubble and the bubble on screen. Example: a 1080-pixel screen, width 400 and point x 900
        // give the range 500 to 680, so dialogX is 590. If the arrow is 66 pixels wide, its offset
        // is 900 - 590 - 33 = 277.
        int max = Math.min(SolmeToApi.screenWidth - contentWidth, this.x);
        int min = Math.max(this.x - contentWidth, 0);
        int dialogX = (min + max) / 2;
        int dialogY = this.y - arrowHeight - contentHeight;
        
        int x = (int) (this.x - dialogX - 0.5 * arrowWidth);
        int y = this.y - arrowHeight;
        
        AppUtils.log("" + this.x + "" + this.y + "" + contentWidth + "" + contentHeight + "" + dialogX + "" + dialogY + 
        		" max:" + min + " min:" + max + "" + x + " ");
        
        this.dialog.arrowView.setLayoutParams(new AbsoluteLayout.LayoutParams(arrowWidth, arrowHeight, x, 0));
        
        p.x = dialogX; 
        p.y = dialogY; 
        this.dialog.getWindow().setAttributes(p);
        this.positioned = true;
	}
}
