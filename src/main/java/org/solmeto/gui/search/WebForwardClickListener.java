package org.solmeto.gui.search;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that moves the activity's web view forward one history entry, doing nothing when
 * there is no later page to go to.
 */
class WebForwardClickListener implements OnClickListener{
	
	final WebAct activity;
	WebForwardClickListener (WebAct activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.webView.canGoForward()) {
			activity.webView.goForward();
		}
	}

}
