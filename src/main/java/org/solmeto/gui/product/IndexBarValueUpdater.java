package org.solmeto.gui.product;

import com.nineoldandroids.animation.ValueAnimator;

class IndexBarValueUpdater implements ValueAnimator.AnimatorUpdateListener {

	final IndexBar bar;

	IndexBarValueUpdater(IndexBar b) {
		bar = b;
	}

	/**
	 * The label and the progress both use the animated value unscaled.
	 */
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		bar.valueView.setText("" + animation.getAnimatedValue());
		bar.progressBar.setProgress((Integer) animation.getAnimatedValue());
	}

}
