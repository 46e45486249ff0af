/*
 * Animator listener used when a category is tapped: as the hint fade animation starts, it makes
 * both home hint texts visible so they can fade in. End, cancel and repeat do nothing.
 */
package org.solmeto.gui;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class AnimationListener implements Animator.AnimatorListener {
	final CategoryClickListener listener;

	AnimationListener(CategoryClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onAnimationStart(Animator animation) {
		listener.adapter.searchPop.home.firstHintText.setVisibility(View.VISIBLE);
		listener.adapter.searchPop.home.secondHintText.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animation) { }

	@Override
	public void onAnimationCancel(Animator animation) { }

	@Override
	public void onAnimationRepeat(Animator animation) { }
}
