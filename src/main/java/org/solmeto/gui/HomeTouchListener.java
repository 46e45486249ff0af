/*
 * Marks the banner as touched so that HomeHandler skips the next automatic advance. Returning
 * false lets the gallery still handle the touch.
 */
package org.solmeto.gui;

import android.view.MotionEvent;
import android.view.View;

class HomeTouchListener implements View.OnTouchListener {
	final HomeAct home;
	HomeTouchListener(HomeAct homeAct) {
		home = homeAct;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		home.bannerTouched = true;
		return false;
	}

}
