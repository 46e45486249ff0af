/*
 * Animator listener that LoginResultHandler attaches to the empty-message hint's fade-out; the
 * start, repeat and cancel callbacks do nothing, and only the end callback reaches the activity,
 * through the handler's authListener.
 */
package org.solmeto.gui.personal;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class FadeOutEndListener implements Animator.AnimatorListener {
	
	final LoginResultHandler handler;
	
	FadeOutEndListener(LoginResultHandler handler) {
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

		handler.authListener.activity.emptyHint.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		
	}
}
