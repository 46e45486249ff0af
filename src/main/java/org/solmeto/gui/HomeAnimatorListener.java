package org.solmeto.gui;

import android.view.View;

import com.animation.core.Animation;
import com.animation.core.AnimationListener;

class HomeAnimatorListener implements AnimationListener {
	final HomeAct homeAct;

	HomeAnimatorListener(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	/**
	 * Both hint texts are hidden here. Start, repeat and cancel do nothing.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		homeAct.firstHintText.setVisibility(View.GONE);
		homeAct.secondHintText.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationCancel(Animation animation) {

	}

}
