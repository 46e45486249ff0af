/*
 * Opens JournalCateAct on click through AppUtils.startActivity, passing null in place of extras.
 */
package org.solmeto.gui;

import android.view.View;

import org.solmeto.common.AppUtils;
import org.solmeto.gui.journal.JournalCateAct;

class JournalCateClickListener implements View.OnClickListener {
	final HomeAct homeAct;

	JournalCateClickListener(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void onClick(View v) {
		AppUtils.startActivity(homeAct, JournalCateAct.class, null);

	}

}
