package org.solmeto.gui.search;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that moves the activity's web view back one history entry, doing nothing when
 * there is no earlier page.
 */
class WebBackClickListener implements OnClickListener{
	
	final WebAct activity;
	WebBackClickListener(WebAct activity){
		this.activity =activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		}
	}

}
