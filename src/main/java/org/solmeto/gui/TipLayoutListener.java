/*
 * Acts only on the first layout pass after the anchor is laid out, passing the anchor's center to
 * setPosition, measured from below the status bar.
 */
package org.solmeto.gui;

import android.view.ViewTreeObserver;

import org.solmeto.common.SolmeToApi;

class TipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final TipDialog dialog;
	boolean laidOut;
	
	TipLayoutListener(TipDialog dialog) {
		this.dialog = dialog;
		this.laidOut = false; 
	}
	
	@Override
	public void onGlobalLayout() {
		if(this.laidOut) return;
		
		int[] location = new int[2];
		this.dialog.anchorView.getLocationOnScreen(location);		
		
		int left = location[0];
		int right = left + this.dialog.anchorView.getWidth();
		int top = location[1] - SolmeToApi.statusBarHeight;
		int bottom = top + this.dialog.anchorView.getHeight();
		
		// An anchor at (100, 300), 200 by 50, with a 75-pixel status bar gives the point (200,
		// 250).
		int x = left + (right - left) / 2;
		int y = top + (bottom - top) / 2;

		this.dialog.setPosition(x, y);
		this.laidOut = true;
	}
}
