package org.solmeto.gui.product;

import com.nineoldandroids.animation.ValueAnimator;

class VSBarUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final VSBar bar;

	VSBarUpdateListener(VSBar b) {
		bar = b;
	}

	/**
	 * Shows the animated value as the value and max minus it as the percent; e.g. max 100 and
	 * value 30 show 70.
	 */
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		Integer value = (Integer) animation.getAnimatedValue();
		bar.valueView.setText(value + bar.valueSuffix);
		bar.percentView.setText(new StringBuilder(String.valueOf((bar.progressBar
				.getMax() - value))).append(bar.percentSuffix).toString());
		bar.progressBar.setProgress(value);
	}

}
