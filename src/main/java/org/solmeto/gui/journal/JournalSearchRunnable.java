/*
 * Background work for a JournalListAct search. It calls SolmeToApi.loadJournals with the keyword
 * on this thread, then sends empty message 0 to the activity's handler so the main thread can show
 * the result.
 */
package org.solmeto.gui.journal;

import org.solmeto.common.SolmeToApi;

class JournalSearchRunnable implements Runnable {
	final JournalListAct activity;

	JournalSearchRunnable(JournalListAct activity,
			String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	public void run() {
		SolmeToApi.loadJournals(this.activity, this.keyword);
		// Sent after loadJournals returns, whatever it found.
		this.activity.handler.sendEmptyMessage(0);
	}

	private final String keyword;
}
