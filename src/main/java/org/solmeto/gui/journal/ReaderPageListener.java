/*
 * Page-flip callback that logs a read event with the journal title and the displayed page index.
 * The flip direction is ignored.
 */
package org.solmeto.gui.journal;

import org.solmeto.common.BooleanCallback;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Event;

class ReaderPageListener implements BooleanCallback {
	final JournalReader reader;

	ReaderPageListener(JournalReader reader) {
		this.reader = reader;
	}

	@Override
	public void onResult(boolean flipToNext) {
		SolmeToApi.session.addEvent(new Event("SolmeToWeekly", "read",
				this.reader.journal.title + " "
						+ this.reader.pageFlipper.getDisplayedChild()));
	}
}
