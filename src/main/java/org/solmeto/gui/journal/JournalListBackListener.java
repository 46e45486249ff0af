/*
 * Makes the navigator's back button act like the system back key for JournalListAct.
 */
package org.solmeto.gui.journal;

import android.view.View;

class JournalListBackListener implements View.OnClickListener {
	final JournalListAct activity;

	JournalListBackListener(JournalListAct activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.onBackPressed();
	}
}
