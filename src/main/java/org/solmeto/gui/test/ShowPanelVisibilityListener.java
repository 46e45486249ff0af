/*
 * Makes TestResultV2's analysisLayout visible when the fade-in started by
 * ShowPanelAnimationListener begins. It reaches the host through the previous listener's
 * PanelSwitchListener.
 */
package org.solmeto.gui.test;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class ShowPanelVisibilityListener implements AnimationListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final ShowPanelAnimationListener previous;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	ShowPanelVisibilityListener(ShowPanelAnimationListener previous)
	{
		this.previous = previous;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void onAnimationStart(Animation animation) 
	{
		// Set at the start rather than the end, so the fade can be seen while it runs.
		previous.tabSwitch.host.analysisLayout.setVisibility(View.VISIBLE);
	}
	
	public void onAnimationRepeat(Animation animation) 
	{}

	public void onAnimationEnd(Animation animation) 
	{}
}
