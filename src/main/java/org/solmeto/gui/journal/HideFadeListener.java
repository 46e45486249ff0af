/*
 * Completes a hiddenpop fade by hiding the tapped item's image.
 */
package org.solmeto.gui.journal;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class HideFadeListener implements Animator.AnimatorListener {
 
	final CateClickAction action;
	
	HideFadeListener( CateClickAction action ) {
		this.action = action;
	}

	@Override
	public void onAnimationStart(Animator animation) {		
	}

	@Override
	public void onAnimationRepeat(Animator animation) {		
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Alpha 0 leaves the view in place; GONE removes it from the layout and stops it receiving
		// taps.
		action.item.imageView.setVisibility(View.GONE);
	}
	
	@Override
	public void onAnimationCancel(Animator animation) {		
	}

}
