package org.solmeto.gui.journal;

import org.solmeto.common.SolmeToApi;

class JournalRequestRunnable implements Runnable {
	private final String keyword;

	JournalRequestRunnable(String keyword) {
		this.keyword = keyword;
	}

	public void run() {
		SolmeToApi.addJournalClick(this.keyword);
	}
}
