/*
 * Undoes a zoom when the zoom-out animation ends by restoring the owner's saved layout params and
 * bitmap and then clearing its zoom flag.
 */
package org.solmeto.gui.journal;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * When the zoom-out animation ends, puts the image back at its first place, size and bitmap.
 */
class ZoomOutAnimationListener implements Animation.AnimationListener {
	final ReaderZoomTouchListener owner;
	final ImageView image;

	ZoomOutAnimationListener(ReaderZoomTouchListener owner, ImageView image) {
		this.owner = owner;
		this.image = image;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// layParams and bitmap are read from the owner only at this moment, so the owner must
		// still hold the pre-zoom values when the animation ends.
		image.clearAnimation();
		image.setLayoutParams(owner.layParams);
		image.setImageBitmap(owner.bitmap);
		owner.isZoom = false;
	}
}
