/*
 * Chains two view animations: when the outgoing view's animation ends, that view is hidden and the
 * incoming animation starts on the other view.
 */
package org.solmeto.gui.personal;

import android.view.View;
import android.view.animation.Animation;

class FlipAnimationListener implements Animation.AnimationListener {

	FlipAnimationListener(PersonalAct activity, View fromView, View toView, Animation inAnimation) {
		this.activity = activity;
		this.fromView = fromView;
		this.toView = toView;
		this.toAnimation = inAnimation;
	}

	final PersonalAct activity;
	
	private final View fromView;
	
	private final View toView;
	
	private final Animation toAnimation;
	
	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// INVISIBLE keeps the outgoing view's layout space, and the incoming view is shown as its
		// animation starts.
		fromView.setVisibility(View.INVISIBLE);
		toView.startAnimation(toAnimation);
		toView.setVisibility(View.VISIBLE);
	}

}
