package org.solmeto.gui.product;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * Used for the fade-out after a successful comment; onAnimationEnd sets commentLayout GONE so it
 * stops taking space.
 */
class FadeOutListener implements Animator.AnimatorListener {
	final CommentHandler handler;

	FadeOutListener(CommentHandler h) {
		handler = h;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		handler.owner.commentLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

}
