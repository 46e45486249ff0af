/*
 * Hides the search panel on HomeAct whenever the bound view is clicked.
 */
package org.solmeto.gui;

import android.view.View;

class HomeMenuClickListener implements View.OnClickListener {
	final HomeAct homeAct;

	HomeMenuClickListener(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void onClick(View v) {
		homeAct.hideSearchPanel();

	}

}
