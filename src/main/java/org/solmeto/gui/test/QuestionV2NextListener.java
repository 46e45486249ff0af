/*
 * Advances the question flow when the next button is tapped. It refuses to move on until a choice
 * is made, pushes the finished state onto the history stack and stores the chosen option id in
 * preferences under the question id. The next question comes from the node's jump, from the
 * option's jump in mode 1, or from the fixed question order in mode 2. When no next question is
 * found, the history is turned into suggestions and labels for TestResultV2, and this activity
 * finishes.
 */
package org.solmeto.gui.test;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;
import java.util.Stack;

import org.solmeto.common.SolmeToApi;
import org.solmeto.common.AppUtils;
import org.solmeto.model.Option;
import org.solmeto.model.QuestionNode;
import org.solmeto.model.Suggestion;

class QuestionV2NextListener implements android.view.View.OnClickListener {

	final TestQuestionV2 activity;

	QuestionV2NextListener(TestQuestionV2 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.answered) {
			AppUtils.showToast(activity, "至少选择一个");
			return;
		}
		activity.state.question = activity.currentNode;
		activity.history.push(activity.state);
		SharedPreferences.Editor ed = activity.prefs.edit();
		// commit writes synchronously, so the answer is stored before the next question appears.
		ed.putString(activity.state.question.questionId,
				activity.state.choice.id + "");
		ed.commit();
		String nextId = "";
		if (activity.mode == 0)
			nextId = activity.currentNode.jump;
		else if (activity.mode == 1) {
			// In mode 1 a usable option jump overrides the node's jump; the literal string "null"
			// counts as absent.
			nextId = activity.currentNode.jump;
			if (activity.state.choice.jump != null
					&& !activity.state.choice.jump.isEmpty()
					&& !activity.state.choice.jump.equals("null"))
				nextId = activity.state.choice.jump;
		}
		if (activity.mode != 2)
			for (QuestionNode qn : SolmeToApi.questionNodes) {
				if (qn.questionId.equals(nextId)) {
					activity.currentNode = qn;
					activity.state = new QuestionState();
					activity.showQuestion();
					return;
				}
			}
		else {
			// If the current node is not in the order, indexOf gives -1 and the first node is
			// shown.
			int idx = activity.questionOrder
					.indexOf(activity.currentNode);
			if ((idx + 1) < activity.questionOrder.size()) {
				activity.currentNode = (QuestionNode) activity.questionOrder
						.get(idx + 1);
				activity.state = new QuestionState();
				activity.showQuestion();
				return;
			}
		}
		Intent intent = new Intent(activity.getBaseContext(),
				TestResultV2.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("afterTest", true);
		ArrayList<Suggestion> passedProblems = (ArrayList<Suggestion>) activity
				.getIntent().getSerializableExtra("relic");
		ArrayList<Suggestion> problem = new ArrayList<Suggestion>();
		if (passedProblems != null)
			problem.addAll(passedProblems);
		String label = "";
		// Stack iteration starts at the oldest pushed state, so labels keep answer order, and a
		// label already present as a substring is skipped. Example: labels A and B give "A@@B@@",
		// which is trimmed below to "A@@B".
		for (QuestionState state : (Stack<QuestionState>) activity.history) {
			Option option = state.choice;
			if (option.target != null && !problem.contains(option.target)) {
				problem.add(option.target);
			}
			if (option.label != null && !option.label.isEmpty()
					&& !option.label.equals("null") && !label.contains(option.label))
				label += option.label + "@@";
		}
		if (label.contains("@@")) {
			label = label.substring(0, label.lastIndexOf("@@"));
		}
		intent.putExtra("mode", activity.mode + "");
		if (activity.mode == 0) {
			intent.putExtra("label", label);
		} else
			intent.putExtra("label", "");
		// problem 16 is only kept when no other problem was found
		if (problem.size() == 0)
			for (Suggestion s : SolmeToApi.suggestionList) {
				if (s.id == 16) {
					problem.add(s);
					break;
				}
			}
		else {
			// Only the first suggestion with id 16 is removed.
			for (int i = 0; i < problem.size(); i++) {
				Suggestion s = problem.get(i);
				if (s.id == 16) {
					problem.remove(s);
					break;
				}
			}
		}
		intent.putExtra("problem", problem);
		activity.startActivity(intent);
		activity.finish();
	}

}
