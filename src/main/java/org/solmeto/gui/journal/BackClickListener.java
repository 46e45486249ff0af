/*
 * Back button for JournalCateAct: it hides the keyboard tied to the search field, then runs the
 * normal back action.
 */
package org.solmeto.gui.journal;

import android.view.View;

import org.solmeto.common.AppUtils;

class BackClickListener implements View.OnClickListener {
	final JournalCateAct activity;

	BackClickListener( JournalCateAct activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.hideKeyboard(activity.searchEdit, activity);
		activity.onBackPressed();
	}

}
