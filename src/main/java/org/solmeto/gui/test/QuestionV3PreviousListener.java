/*
 * Steps back one question. With an empty history it shows a toast. Otherwise it restores the last
 * OptionGroup, so the earlier chosen answers return, and shows the node whose id matches it. The
 * loop does not stop at the first match.
 */
package org.solmeto.gui.test;

import android.view.View;

import org.solmeto.R;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.AppUtils;
import org.solmeto.model.QuestionNode;

class QuestionV3PreviousListener implements android.view.View.OnClickListener {

	final TestQuestionV3 activity;

	QuestionV3PreviousListener(TestQuestionV3 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.history.isEmpty()) {
			AppUtils.showToast(activity, activity.getResources().getString(
					R.string.no_previous));
		} else {
			activity.state = (OptionGroup) activity.history.pop();
			for (QuestionNode qn : SolmeToApi.questionNodes) {
				if (qn.questionId.equals(activity.state.question.questionId)) {
					activity.currentNode = qn;
					activity.showQuestion();
				}
			}
		}
	}

}
