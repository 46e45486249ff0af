/*
 * Sends a tap on the navigator's left button through the activity's normal back handling, so it
 * behaves exactly like the device back key.
 */
package org.solmeto.gui.search;

import android.view.View;
import android.view.View.OnClickListener;

/** The navigator's left button leaves the search. */
class SearchBackListener implements OnClickListener {
	final SearchAct activity;

	SearchBackListener(SearchAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
