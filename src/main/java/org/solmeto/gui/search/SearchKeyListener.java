/*
 * Makes the Enter key in the keyword box act like a tap on the search button, so typed and tapped
 * searches take the same path.
 */
package org.solmeto.gui.search;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

/** Enter in the keyword box searches. */
class SearchKeyListener implements OnKeyListener {
	final SearchAct activity;

	SearchKeyListener(SearchAct activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		// Only the down event triggers, so one key press searches once; returning true consumes
		// that event.
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
			activity.searchButton.performClick();
			return true;
		}
		return false;
	}
}
