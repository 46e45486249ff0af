/*
 * A callback that drops the reader's menu popup below its button, converting the vertical offset
 * from dp to pixels so the gap looks the same on every screen density.
 */
package org.solmeto.gui.journal;

import org.solmeto.callback.Callback;
import org.solmeto.common.AppUtils;

/**
 * Shows the menu under popupButton with the same 7 dp offset as the toggle.
 */
class ReaderEndListener implements Callback {
	final JournalReaderV2 reader;

	ReaderEndListener(JournalReaderV2 reader) {
		this.reader = reader;
	}

	@Override
	public void run() {
		reader.menuPopup.showAsDropDown(reader.popupButton, 0, AppUtils.dpToPx(7.0F));
	}
}
