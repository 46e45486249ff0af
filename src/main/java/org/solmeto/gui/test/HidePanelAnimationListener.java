/*
 * Listens to the animation that hides the panel and acts only when it ends: it reaches the host
 * through the PanelSwitchListener it was built with and sets the host's extraLayout to GONE. The
 * start and repeat callbacks do nothing.
 */
package org.solmeto.gui.test;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * First step of the panel switch: once extraLayout has slid up out of view, it is taken out of
 * the layout so the elements stay where the slide left them.
 */
class HidePanelAnimationListener implements AnimationListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final PanelSwitchListener tabSwitch;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	HidePanelAnimationListener(PanelSwitchListener tabSwitch)
	{
		// The host is read only when the animation ends, so it must be set by then.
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
		// GONE, unlike INVISIBLE, also frees the space the layout took.
		tabSwitch.host.extraLayout.setVisibility(View.GONE);
	}
}
