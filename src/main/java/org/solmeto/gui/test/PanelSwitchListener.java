/*
 * Reacts to a selection being confirmed on a TestResultV2 screen. When elementsLayout is already
 * expanded it only shows the current problem. Otherwise it starts a 500 ms slide that moves
 * extraLayout and elementsLayout up and contentLayout down. ShowPanelAnimationListener then fades
 * in the analysis panel once the content slide ends.
 */
package org.solmeto.gui.test;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class PanelSwitchListener implements SelectionCallback
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestResultV2 host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	PanelSwitchListener(TestResultV2 owner)
	{
		host = owner;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	@Override
	public void onConfirm() 
	{
		// In both branches showProblem runs at once, without waiting for the animations to finish.
		if (host.elementsLayout.expanded)
		{
			host.showProblem(host.elementsLayout.getCurrentTag());
		}
		else
		{
			// Moves by the panel's full height, for example 180 px up when extraLayout is 180 px
			// tall.
			Animation animExtra = new TranslateAnimation(0, 0, 0, -host.extraLayout.getHeight());
			animExtra.setDuration(500);
			animExtra.setAnimationListener(new HidePanelAnimationListener(this));
			host.extraLayout.startAnimation(animExtra);
			// One Animation object is started on two views, so both share the same timing and the
			// hide listener.
			host.elementsLayout.startAnimation(animExtra);
			
			Animation animContent = new TranslateAnimation(0, 0, 0, host.contentLayout.getHeight());
			animContent.setDuration(500);
			animContent.setAnimationListener(new ShowPanelAnimationListener(this));
			host.contentLayout.startAnimation(animContent);
			
			host.showProblem(host.elementsLayout.getCurrentTag());
		}
	}
}
