/*
 * Finishes the empty view's fade-out after a comment is posted.
 */
package org.solmeto.gui.journal;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class EmptyFadeOutListener implements Animator.AnimatorListener {
	final CommentHandler handler;
	
	EmptyFadeOutListener( CommentHandler handler ) {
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
		// GONE matters to CommentHandler here, not just a clear view: case 100 fades the view in
		// again only when it is GONE, and case 101 fades it out only when it is VISIBLE.
		handler.activity.emptyView.setVisibility(View.GONE);
	}
	
	@Override
	public void onAnimationCancel(Animator animation) {		
	}

}
