/*
 * On each flip, moves the page indicator to the displayed child plus one for next or minus one for
 * back, then logs a read event.
 */
package org.solmeto.gui.journal;

import org.solmeto.common.BooleanCallback;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Event;

class ReaderV2PageListener implements BooleanCallback {
	final JournalReaderV2 reader;

	ReaderV2PageListener(JournalReaderV2 reader) {
		this.reader = reader;
	}

	@Override
	public void onResult(boolean flipToNext) {
		// With child 2 displayed, a next flip selects unit 3.
		reader.pageIndicator
				.setSelectedUnit((reader.pageFlipper.getDisplayedChild() + (flipToNext ? 1
						: -1)));
		SolmeToApi.session.addEvent(new Event("SolmeToWeekly", "read",
				reader.journal.title + " "
						+ reader.pageFlipper.getDisplayedChild()));
	}
}
