// Thin stand-in for nineoldandroids' ObjectAnimator under its obfuscated name (com.b.a.s): hands each call
// on to the real com.nineoldandroids.animation.ObjectAnimator it wraps.
package com.b.a;

import com.nineoldandroids.animation.ObjectAnimator;

public class s extends an {

	s(ObjectAnimator real) {
		super(real);
	}

	/** ofFloat */
	public static s a(Object target, String propertyName, float... values) {
		return new s(ObjectAnimator.ofFloat(target, propertyName, values));
	}
}
