package org.solmeto.gui.search;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that delegates to the activity's refreshPage method.
 */
class WebRefreshClickListener implements OnClickListener {
	
	final WebAct activity;
	WebRefreshClickListener(WebAct activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		activity.refreshPage();
		
	}

}
