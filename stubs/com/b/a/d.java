// Thin stand-in for nineoldandroids' AnimatorSet under its obfuscated name (com.b.a.d): hands each call on
// to the real com.nineoldandroids.animation.AnimatorSet it wraps.
package com.b.a;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

public class d extends a_2 {

	public d() {
		super(new AnimatorSet());
	}

	/** playTogether */
	public void a(a_2... animators) {
		((AnimatorSet) real).playTogether(reals(animators));
	}

	/** playSequentially */
	public void b(a_2... animators) {
		((AnimatorSet) real).playSequentially(reals(animators));
	}

	/** play: its b(a_2) is before() */
	public Builder a(a_2 animator) {
		return new Builder(((AnimatorSet) real).play(animator.real));
	}

	private static Animator[] reals(a_2[] animators) {
		Animator[] reals = new Animator[animators.length];
		for (int i = 0; i < animators.length; i++) reals[i] = animators[i].real;
		return reals;
	}

	/** AnimatorSet.Builder */
	public static class Builder {
		private final AnimatorSet.Builder real;

		Builder(AnimatorSet.Builder real) {
			this.real = real;
		}

		/** before */
		public Builder b(a_2 animator) {
			real.before(animator.real);
			return this;
		}
	}
}
