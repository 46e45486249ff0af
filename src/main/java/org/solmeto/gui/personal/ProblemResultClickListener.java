/*
 * Opens TestResultV2 for the relation's problems: the problem string is split on @@, each piece is
 * matched as an int id against SolmeToApi.suggestionList, and the matches go in the problem extra.
 * A null or empty problem string does nothing.
 */
package org.solmeto.gui.personal;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.test.TestResultV2;
import org.solmeto.model.Suggestion;

class ProblemResultClickListener implements View.OnClickListener {
	final PersonalHandler handler;

	ProblemResultClickListener(PersonalHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		if (handler.activity.relation.getProblem() == null
				|| handler.activity.relation.getProblem().equals("")) {
			return;
		}
		Intent intent = new Intent(handler.activity, TestResultV2.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ArrayList<Suggestion> problems = new ArrayList<Suggestion>();
		// A null suggestion list is replaced by an empty one, so nothing matches but the screen
		// still opens.
		if (SolmeToApi.suggestionList == null) {
			SolmeToApi.suggestionList = new ArrayList<Suggestion>();
		}
		String[] pInfo = handler.activity.relation.getProblem().split("@@", -1);
		for (String info : pInfo) {
			for (Suggestion suggestion : SolmeToApi.suggestionList) {
				// Each piece adds at most one suggestion and contains skips repeats, so "2@@2"
				// adds the suggestion with id 2 once.
				if (suggestion.id == Integer.parseInt(info)) {
					if (!problems.contains(suggestion)) {
						problems.add(suggestion);
					}
					break;
				}
			}
		}
		intent.putExtra("problem", problems);

		intent.putExtra("label", "");
		intent.putExtra("from", "personal");
		handler.activity.startActivity(intent);
	}
}
