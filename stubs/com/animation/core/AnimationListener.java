// Thin stand-in for the obfuscated nineoldandroids Animator.AnimatorListener seen as com.animation.core: a
// com.b.a.b whose callbacks hand on to the onAnimation* methods.
package com.animation.core;

import com.b.a.a_2;
import com.b.a.b;

public interface AnimationListener extends b {

	void onAnimationStart(Animation animation);

	void onAnimationEnd(Animation animation);

	void onAnimationCancel(Animation animation);

	void onAnimationRepeat(Animation animation);

	@Override
	default void a(a_2 animation) {
		onAnimationStart(new Animation(animation));
	}

	@Override
	default void b(a_2 animation) {
		onAnimationEnd(new Animation(animation));
	}

	@Override
	default void c(a_2 animation) {
		onAnimationCancel(new Animation(animation));
	}

	@Override
	default void d(a_2 animation) {
		onAnimationRepeat(new Animation(animation));
	}
}
