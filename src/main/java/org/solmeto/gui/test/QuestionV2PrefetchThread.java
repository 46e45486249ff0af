package org.solmeto.gui.test;

import org.solmeto.common.Global;

class QuestionV2PrefetchThread extends Thread {

	final TestQuestionV2 activity;

	QuestionV2PrefetchThread(TestQuestionV2 testquestionv2) {
		super();
		this.activity = testquestionv2;
	}

	@Override
	public void run() {
		Global.loadQuestions();
		activity.prefetchHandler.sendEmptyMessage(0);
	}

}
