/*
 * Click handler that hides HomeAct's search panel, with the same body as HomeMenuClickListener.
 */
package org.solmeto.gui;

import android.view.View;

class HomeMenuClickListenerV2 implements View.OnClickListener {
	final HomeAct homeAct;

	HomeMenuClickListenerV2(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void onClick(View v) {
		homeAct.hideSearchPanel();

	}

}
