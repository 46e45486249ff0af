/*
 * Back button click handler that forwards every tap to JournalReaderV2's goBack method.
 */
package org.solmeto.gui.journal;

import android.view.View;

class ReaderV2BackListener implements android.view.View.OnClickListener {
	final JournalReaderV2 reader;

	ReaderV2BackListener(JournalReaderV2 reader) {
		this.reader = reader;
	}

	@Override
	public void onClick(View v) {
		reader.goBack();
	}
}
