package org.solmeto.gui.personal;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * Used for message 320. Only onAnimationEnd does work: it sets the empty hint GONE.
 */
class FadeOutThenHideAltListener implements Animator.AnimatorListener {
	final PersonalHandler handler;

	FadeOutThenHideAltListener(PersonalHandler handler) {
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
		handler.activity.emptyHint.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}
}
