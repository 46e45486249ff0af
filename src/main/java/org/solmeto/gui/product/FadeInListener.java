package org.solmeto.gui.product;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * Used by CommentHandler's fade-in of commentLayout; only onAnimationEnd acts, and the other
 * callbacks are empty.
 */
class FadeInListener implements Animator.AnimatorListener {
	final CommentHandler handler;

	FadeInListener(CommentHandler h) {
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
		// Makes the layout visible, then posts the scroll so it runs after layout.
		handler.owner.commentLayout.setVisibility(View.VISIBLE);
		handler.owner.scrollView.post(new ScrollToBottomRunnable(FadeInListener.this));
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

}
