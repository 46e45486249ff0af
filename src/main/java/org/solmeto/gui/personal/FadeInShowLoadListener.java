package org.solmeto.gui.personal;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * Used for message 321. Only onAnimationEnd does work: it sets the empty hint VISIBLE.
 */
class FadeInShowLoadListener implements Animator.AnimatorListener {
	final PersonalHandler handler;

	FadeInShowLoadListener(PersonalHandler handler) {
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
		handler.activity.emptyHint.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}
}
