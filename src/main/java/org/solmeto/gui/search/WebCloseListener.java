/*
 * Closes the browser when the navigator's left button is tapped, finishing the activity with no
 * page-history navigation.
 */
package org.solmeto.gui.search;

import android.view.View;
import android.view.View.OnClickListener;

/** The navigator's left button leaves the browser. */
class WebCloseListener implements OnClickListener {
	final WebAct activity;

	WebCloseListener(WebAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
