/*
 * Finishes question loading on the UI thread. For message 0 it closes the loading dialog and stops
 * with a server error toast if no questions were loaded. Otherwise it makes the node with id "1"
 * current, or keeps the current node if there is none. Any other message, and message 0 after a
 * successful load, ties the state to the current node and shows it.
 */
package org.solmeto.gui.test;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

import org.solmeto.R;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.AppUtils;
import org.solmeto.model.QuestionNode;

class QuestionV3LoadHandler extends Handler {

	final TestQuestionV3 activity;

	QuestionV3LoadHandler(TestQuestionV3 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.loadingDialog.dismiss();
			if (SolmeToApi.questionNodes == null) {
				AppUtils.showToast(activity.getBaseContext(), activity.getBaseContext()
						.getResources().getString(R.string.server_error_message));
				return;
			}
			Iterator i = SolmeToApi.questionNodes.iterator();
			QuestionNode qn;
			do {
				if (!i.hasNext())
					break;
				qn = (QuestionNode) i.next();
				if (qn.questionId.equals("1")) {
					activity.currentNode = qn;
					break;
				}
			} while (true);
		}
		activity.state.question = activity.currentNode;
		activity.showQuestion();
	}

}
