/*
 * Advances a question that may allow several answers. After checking that something is chosen, it
 * pushes the state and stores the chosen option ids, joined by "@@", under the question id. It
 * then moves to the node's jump, or for single-answer questions to the first choice's usable jump.
 * With no matching node, it maps each answer in the history to the suggestion whose id equals the
 * option's parentId, passes them to TestResultV2 and starts ResultUploadThread with their ids.
 */
package org.solmeto.gui.test;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

import org.solmeto.R;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.AppUtils;
import org.solmeto.model.Option;
import org.solmeto.model.QuestionNode;
import org.solmeto.model.Suggestion;

class QuestionV3NextListener implements android.view.View.OnClickListener {

	final TestQuestionV3 activity;

	QuestionV3NextListener(TestQuestionV3 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.answered) {
			AppUtils.showToast(activity, activity.getResources().getString(
					R.string.at_least_choose_one));
			return;
		}
		activity.state.question = activity.currentNode;
		activity.history.push(activity.state);
		SharedPreferences.Editor ed = activity.prefs.edit();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < activity.state.choices.size(); i++) {
			sb.append(((Option) activity.state.choices.get(i)).id + "");
			sb.append("@@");
		}
		// Example: choice ids 3 and 7 build "3@@7@@", which is cut at the last separator to
		// "3@@7".
		ed.putString(activity.state.question.questionId,
				sb.toString().substring(0, sb.toString().lastIndexOf(
						"@@")));
		ed.commit();
		String nextId ;
		if (activity.currentNode.multi) {
			nextId = activity.currentNode.jump;
		} else {
			nextId = activity.currentNode.jump;
			if (((Option) activity.state.choices.get(0)).jump != null
					&& !((Option) activity.state.choices.get(0)).jump.isEmpty()
					&& !((Option) activity.state.choices.get(0)).jump.equals("null"))
				nextId = ((Option) activity.state.choices.get(0)).jump;
		}
		QuestionNode qn;
		for (Iterator iterator = SolmeToApi.questionNodes.iterator(); iterator.hasNext();) {
			qn = (QuestionNode) iterator.next();
			if (qn.questionId.equals(nextId)) {
				activity.currentNode = qn;
				activity.state = new OptionGroup();
				activity.showQuestion();
				return;
			}
		}

		Intent intent = new Intent(activity, TestResultV2.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("afterTest", true);

		ArrayList<Suggestion> problem = new ArrayList<Suggestion>();
		for (OptionGroup og : (Stack<OptionGroup>) activity.history)
			for (int j = 0; j < og.choices.size(); j++) {
				Option o = (Option) og.choices.get(j);
				for (int k = 0; k < SolmeToApi.suggestionList.size(); k++) {
					Suggestion s = SolmeToApi.suggestionList.get(k);
					// parentId must parse as an integer, or parseInt throws NumberFormatException;
					// each answer adds at most one suggestion, and duplicates are skipped.
					if (s.id == Integer.parseInt(o.parentId)) {
						Suggestion target = SolmeToApi.suggestionList.get(k);
						if (target != null && !problem.contains(target))
							problem.add(target);
						break;
					}
				}
			}
		// problem 16 is only kept when no other problem was found
		if (problem.size() != 1 || problem.get(0).id != 16)
			if (problem.size() == 0){
				for (Suggestion s : SolmeToApi.suggestionList) {
					if (s.id == 16) {
						problem.add(s);
						break;
					}
				}
			}else{
				for (int i = 0; i < problem.size(); i++) {
					Suggestion s = problem.get(i);
					if (s.id == 16) {
						problem.remove(s);
						break;
					}
				}
			}
		intent.putExtra("problem", problem);
		StringBuilder sb2 = new StringBuilder();
		for (int i = 0; i < problem.size(); i++) {
			sb2.append(problem.get(i).id + "");
			sb2.append("@@");
		}
		// With no problems, lastIndexOf gives -1, substring throws, and problemIds keeps its
		// previous value.
		try {
			activity.problemIds = sb2.toString().substring(0,
					sb2.toString().lastIndexOf("@@"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// problemIds is assigned before the thread starts, because the thread reads it from the
		// activity when it runs.
		new ResultUploadThread(this).start();
		activity.startActivity(intent);
		activity.finish();
	}

}
