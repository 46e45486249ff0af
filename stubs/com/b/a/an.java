// Thin stand-in for nineoldandroids' ValueAnimator under its obfuscated name (com.b.a.an): hands each call
// on to the real com.nineoldandroids.animation.ValueAnimator it wraps.
package com.b.a;

import com.nineoldandroids.animation.ValueAnimator;

public class an extends a_2 {

	an(ValueAnimator real) {
		super(real);
	}

	/** ofInt */
	public static an a(int... values) {
		return new an(ValueAnimator.ofInt(values));
	}

	/** getAnimatedValue */
	public Object k() {
		return ((ValueAnimator) real).getAnimatedValue();
	}

	/** addUpdateListener */
	public void a(final au listener) {
		final an self = this;
		((ValueAnimator) real).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				listener.a(self);
			}
		});
	}
}
