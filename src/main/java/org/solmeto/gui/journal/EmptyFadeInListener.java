package org.solmeto.gui.journal;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class EmptyFadeInListener implements Animator.AnimatorListener {
	final CommentHandler handler;
	
	EmptyFadeInListener( CommentHandler handler ) {
		this.handler = handler;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// After the fade-in the empty view shows and the footer hides. isLastPage stays true, so
		// scrolling requests no more pages.
		handler.activity.emptyView.setVisibility(View.VISIBLE);
		handler.activity.footerView.setVisibility(View.INVISIBLE);
		handler.activity.isLastPage = true;
	}
	
	@Override
	public void onAnimationCancel(Animator animation) {		
	}

}
