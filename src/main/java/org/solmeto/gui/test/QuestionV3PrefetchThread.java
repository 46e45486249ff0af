package org.solmeto.gui.test;

import org.solmeto.common.SolmeToApi;

class QuestionV3PrefetchThread extends Thread {

	final TestQuestionV3 activity;

	QuestionV3PrefetchThread(TestQuestionV3 testquestionv3) {
		super();
		this.activity = testquestionv3;
	}

	@Override
	public void run() {
		SolmeToApi.loadQuestions();
		activity.prefetchHandler.sendEmptyMessage(0);
	}

}
