/*
 * Used by ReaderHandler for "hiddenpop" elements. These start gone and are shown by a popup
 * target, and a tap hides them again.
 */
package org.solmeto.gui.journal;

import android.view.View;

/**
 * Hides the tapped view.
 */
class ReaderHidePopClickListener implements View.OnClickListener {
	final ReaderHandler handler;

	ReaderHidePopClickListener(ReaderHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		v.setVisibility(View.GONE);
	}
}
