/*
 * Animation listener that HomeHandler attaches to the slide-out half of each banner animation.
 * When that half ends, the listener moves the home gallery on by one item while the banner is off
 * screen, so the following slide-in brings the new item.
 */
package org.solmeto.gui;

import com.nineoldandroids.animation.Animator;

class CarouselAdvanceListener implements Animator.AnimatorListener {
	final HomeHandler handler;
	CarouselAdvanceListener(HomeHandler hand) {
		handler = hand;
	}

	@Override
	public void onAnimationStart(Animator arg0) {}

	@Override
	public void onAnimationRepeat(Animator arg0) {}

	// moves the banner to the next item, wrapping around at the end
	@Override
	public void onAnimationEnd(Animator arg0) {
		int pos = handler.home.bannerGallery.getSelectedItemPosition();
		// With 5 items, position 2 becomes 3 and position 4, the last, becomes 0. The count is
		// read from the current adapter on each call.
		if (pos < handler.home.bannerGallery.getAdapter().getCount() - 1) pos++;
		else pos = 0;
		handler.home.bannerGallery.setSelection(pos);
	}

	@Override
	public void onAnimationCancel(Animator arg0) {}
	
}
