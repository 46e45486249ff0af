// Thin stand-in for nineoldandroids' Animator.AnimatorListener under its obfuscated name (com.b.a.b):
// a = onAnimationStart, b = onAnimationEnd, c = onAnimationCancel, d = onAnimationRepeat.
package com.b.a;

public interface b {

	void a(a_2 animation);

	void b(a_2 animation);

	void c(a_2 animation);

	void d(a_2 animation);
}
