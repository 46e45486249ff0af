/*
 * Finishes a zoom-in by replacing the animation's temporary look with real layout params and then
 * marking the owner as zoomed.
 */
package org.solmeto.gui.journal;

import android.view.animation.Animation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

/**
 * When the zoom-in animation ends, leaves the image at its zoomed place and size.
 */
class ZoomInAnimationListener implements Animation.AnimationListener {
	final ReaderZoomTouchListener owner;
	final ImageView image;
	final AbsoluteLayout.LayoutParams target;

	ZoomInAnimationListener(ReaderZoomTouchListener owner, ImageView image, AbsoluteLayout.LayoutParams target) {
		this.owner = owner;
		this.image = image;
		this.target = target;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Clearing the animation drops its transformation, so without the setLayoutParams that
		// follows, the image would jump back to where it was before the animation.
		image.clearAnimation();
		image.setLayoutParams(target);
		// The flag is set only after the target params are applied, so the owner reads zoomed only
		// once the image really sits at target.
		owner.isZoom = true;
	}
}
