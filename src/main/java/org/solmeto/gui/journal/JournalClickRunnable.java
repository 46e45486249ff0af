/*
 * Records one click on the journal whose id it was built with, through SolmeToApi.addJournalClick,
 * each time it is run.
 */
package org.solmeto.gui.journal;

import org.solmeto.common.SolmeToApi;

class JournalClickRunnable implements Runnable {
	private final String journalId;

	JournalClickRunnable(String journalId) {
		this.journalId = journalId;
	}

	public void run() {
		SolmeToApi.addJournalClick(this.journalId);
	}
}
