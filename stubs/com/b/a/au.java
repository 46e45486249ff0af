// Thin stand-in for nineoldandroids' ValueAnimator.AnimatorUpdateListener under its obfuscated name
// (com.b.a.au): a = onAnimationUpdate.
package com.b.a;

public interface au {

	void a(an animation);
}
