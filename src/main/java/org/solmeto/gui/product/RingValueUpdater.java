package org.solmeto.gui.product;

import com.nineoldandroids.animation.ValueAnimator;

class RingValueUpdater implements ValueAnimator.AnimatorUpdateListener {

	final IndexRing ring;

	RingValueUpdater(IndexRing r) {
		ring = r;
	}

	/**
	 * Shows the animated value with valueSuffix and sets the progress unscaled.
	 */
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		ring.valueView.setText(animation.getAnimatedValue() + ring.valueSuffix);
		ring.progressBar.setProgress((Integer) animation.getAnimatedValue());
	}

}
