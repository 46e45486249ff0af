/*
 * Steps back one question. With an empty history it shows a toast. Otherwise it restores the last
 * saved state, including its earlier choice, and shows the node whose id matches it. The loop does
 * not stop at the first match.
 */
package org.solmeto.gui.test;

import android.view.View;

import org.solmeto.common.SolmeToApi;
import org.solmeto.common.AppUtils;
import org.solmeto.model.QuestionNode;

class QuestionV2PreviousListener implements android.view.View.OnClickListener {

	final TestQuestionV2 activity;

	QuestionV2PreviousListener(TestQuestionV2 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.history.isEmpty()) {
			AppUtils.showToast(activity, "没有上一题了");
		} else {
			activity.state = (QuestionState) activity.history.pop();
			for (QuestionNode qn : SolmeToApi.questionNodes) {
				if (qn.questionId.equals(activity.state.question.questionId)) {
					activity.currentNode = qn;
					activity.showQuestion();
				}
			}
		}
	}

}
