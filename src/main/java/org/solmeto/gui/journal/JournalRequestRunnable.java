package org.solmeto.gui.journal;

import org.solmeto.common.SolmeToApi;

class JournalRequestRunnable implements Runnable {
	private final String journalId;

	JournalRequestRunnable(String journalId) {
		this.journalId = journalId;
	}

	public void run() {
		SolmeToApi.addJournalClick(this.journalId);
	}
}
