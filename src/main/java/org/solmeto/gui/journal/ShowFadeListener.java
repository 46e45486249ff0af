/*
 * Listener for popup's animator on a target item. The target is made visible as the animation
 * starts, and the tapped item's image is set GONE at the end.
 */
package org.solmeto.gui.journal;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class ShowFadeListener implements Animator.AnimatorListener {
	
	final CateClickAction action;
	private final CateItem item;
	
	ShowFadeListener( CateClickAction action, CateItem item ) {
		this.action = action;
		this.item = item;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		item.imageView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		action.item.imageView.setVisibility(View.GONE);
	}
	
	@Override
	public void onAnimationCancel(Animator animation) {
		
	}

}
