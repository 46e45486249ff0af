package org.solmeto.gui.journal;

import android.view.View;

class JournalListBackListener implements View.OnClickListener {
	final JournalListAct activity;

	JournalListBackListener(JournalListAct paramJournalListAct) {
		this.activity = paramJournalListAct;
	}

	public void onClick(View paramView) {
		this.activity.onBackPressed();
	}
}
