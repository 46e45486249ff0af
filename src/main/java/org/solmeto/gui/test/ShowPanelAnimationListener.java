/*
 * Listens for the end of the content slide that PanelSwitchListener starts. When the slide ends,
 * it fades the host's analysisLayout from transparent to opaque over 500 ms with a decelerating
 * curve.
 */
package org.solmeto.gui.test;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.DecelerateInterpolator;

class ShowPanelAnimationListener implements AnimationListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final PanelSwitchListener tabSwitch;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	ShowPanelAnimationListener(PanelSwitchListener tabSwitch)
	{
		this.tabSwitch = tabSwitch;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void onAnimationStart(Animation animation) 
	{}
	
	public void onAnimationRepeat(Animation animation) 
	{}

	public void onAnimationEnd(Animation animation) 
	{
		AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
		fadeIn.setDuration(500);
		fadeIn.setInterpolator(new DecelerateInterpolator());
		// The next listener makes the panel visible as the fade begins, so the panel appears
		// starting from alpha 0.
		fadeIn.setAnimationListener(new ShowPanelVisibilityListener(this));
		tabSwitch.host.analysisLayout.startAnimation(fadeIn);
	}
}
