/*
 * Animator callback that sets the ring's progress, percent label and fill colour from the animated
 * value.
 */
package org.solmeto.gui.product;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.nineoldandroids.animation.ValueAnimator;

class RingColorUpdater implements ValueAnimator.AnimatorUpdateListener {
	final IndexRing ring;
	private final GradientDrawable drawable;

	RingColorUpdater(IndexRing r, GradientDrawable d) {
		ring = r;
		drawable = d;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		final Integer value = (Integer) animation.getAnimatedValue();

		// For values from 0 to 10000 the colour moves from red through yellow to green: 0 gives
		// (255,0,0), 5000 gives (255,255,0) and 10000 gives (0,255,0). The label is the value
		// divided by 100 and truncated, e.g. 7350 shows "73%".
		final int r = (int) Math.min(255.0, (10000 - value) / 10000.0
				* 510.0);
		final int g = (int) Math.min(255.0, value / 10000.0 * 510.0);
		final int b = 0;

		final int c = Color.argb(255, r, g, b);

		drawable.setColor(c);
		ring.valueView.setText((int)(value / 100.0) + "%");
		ring.progressBar.setProgress(value);
	}
}
