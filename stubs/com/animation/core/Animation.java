// Thin stand-in for the obfuscated nineoldandroids Animator seen as com.animation.core.Animation: holds the
// com.b.a animator that called the listener.
package com.animation.core;

import com.b.a.a_2;

public class Animation {

	public final a_2 animator;

	Animation(a_2 animator) {
		this.animator = animator;
	}
}
