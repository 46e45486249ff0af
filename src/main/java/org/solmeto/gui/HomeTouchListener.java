package org.solmeto.gui;

import android.view.MotionEvent;
import android.view.View;

class HomeTouchListener implements View.OnTouchListener {
	final HomeAct home;
	HomeTouchListener(HomeAct hom) {
		home = hom;
	}
	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		home.bannerTouched = true;
		return false;
	}

}
