/*
 * Toggles the menu popup: a tap closes it when it is showing, and otherwise opens it below the
 * tapped view, 7 dp lower.
 */
package org.solmeto.gui.journal;

import android.view.View;

import org.solmeto.common.AppUtils;

class ReaderV2NextListener implements android.view.View.OnClickListener {
	final JournalReaderV2 reader;

	ReaderV2NextListener(JournalReaderV2 reader) {
		this.reader = reader;
	}

	@Override
	public void onClick(View v) {
		if (reader.menuPopup.isShowing())
			reader.menuPopup.dismiss();
		else
			reader.menuPopup.showAsDropDown(v, 0,
					AppUtils.dpToPx(7.0F));
	}
}
