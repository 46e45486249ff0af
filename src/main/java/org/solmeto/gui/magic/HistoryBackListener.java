/*
 * Click handler that acts like the back key on the MagicHistory screen by calling its
 * onBackPressed.
 */
package org.solmeto.gui.magic;

import android.view.View;

class HistoryBackListener implements View.OnClickListener {

	final MagicHistory history;
	HistoryBackListener(MagicHistory history){
		this.history = history;
	}
	@Override
	public void onClick(View v) {
		history.onBackPressed();
	}

}
