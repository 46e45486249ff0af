// Thin stand-in for nineoldandroids' Animator under its obfuscated name (com.b.a.a_2): hands each call on to
// the real com.nineoldandroids.animation.Animator it wraps.
package com.b.a;

import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;

public abstract class a_2 {

	final Animator real;

	a_2(Animator real) {
		this.real = real;
	}

	/** start */
	public void a() {
		real.start();
	}

	/** setDuration */
	public void b(long duration) {
		real.setDuration(duration);
	}

	/** setInterpolator */
	public void a(Interpolator interpolator) {
		real.setInterpolator(interpolator);
	}

	/** addListener */
	public void a(final b listener) {
		final a_2 self = this;
		real.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				listener.a(self);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				listener.b(self);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				listener.c(self);
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				listener.d(self);
			}
		});
	}
}
