package org.solmeto.gui.search;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that opens the activity's options menu, so an on-screen button can stand in for
 * the menu key.
 */
class WebMenuClickListener implements OnClickListener{
	
	final WebAct activity;
	WebMenuClickListener (WebAct activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		activity.openOptionsMenu();
	}

}
