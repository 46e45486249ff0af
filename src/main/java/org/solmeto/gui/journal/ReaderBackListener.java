/*
 * Back button click handler that hands every tap to the JournalReader's goBack method.
 */
package org.solmeto.gui.journal;

import android.view.View;

class ReaderBackListener implements android.view.View.OnClickListener {
	final JournalReader reader;

	ReaderBackListener(JournalReader link) {
		this.reader = link;
	}

	@Override
	public void onClick(View v) {
		this.reader.goBack();
	}
}
