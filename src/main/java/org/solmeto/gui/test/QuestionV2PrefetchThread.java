/*
 * Loads questions off the UI thread, then sends an empty message with what 0 to the activity's
 * prefetchHandler.
 */
package org.solmeto.gui.test;

import org.solmeto.common.SolmeToApi;

class QuestionV2PrefetchThread extends Thread {

	final TestQuestionV2 activity;

	QuestionV2PrefetchThread(TestQuestionV2 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		SolmeToApi.loadQuestions();
		activity.prefetchHandler.sendEmptyMessage(0);
	}

}
