/*
 * Hides both firstHintText and secondHintText once the animation ends; the start, repeat and
 * cancel callbacks do nothing.
 */
package org.solmeto.gui;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class HomeAnimatorListener implements Animator.AnimatorListener {
	final HomeAct homeAct;

	HomeAnimatorListener(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void onAnimationStart(Animator animation) {

	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		homeAct.firstHintText.setVisibility(View.GONE);
		homeAct.secondHintText.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

}
