package org.solmeto.gui.product;

import com.nineoldandroids.animation.ValueAnimator;

class IndexBarPercentUpdater implements ValueAnimator.AnimatorUpdateListener {

	final IndexBar bar;

	IndexBarPercentUpdater(IndexBar b) {
		bar = b;
	}

	/**
	 * Progress keeps the raw animated value. The label uses integer division by 10, e.g. 457 shows "45%".
	 */
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		bar.valueView
				.setText(new StringBuilder(String
						.valueOf(((Integer) animation.getAnimatedValue()).intValue() / 10))
						.append("%").toString());
		bar.progressBar.setProgress(((Integer) animation.getAnimatedValue()).intValue());
	}

}
