/*
 * Opens the test result screen for a stored result: args[0] holds suggestion ids joined by @@ and
 * args[1] holds the label passed on.
 */
package org.solmeto.gui.personal;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.test.TestResultV2;
import org.solmeto.model.Suggestion;

class TestResultClick implements View.OnClickListener {

	TestResultClick(PersonalAct activity, String[] args){
		this.activity = activity;
		this.args = args;
	}
	
	final PersonalAct activity;
	private final String[] args;
	
	
	@Override
	public void onClick(View v) {			
		
		Intent intent = new Intent(activity, TestResultV2.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ArrayList problems = new ArrayList();		
		// A null list is replaced with an empty one, so the loop runs and problems stays empty.
		if(SolmeToApi.suggestionList == null) {
			SolmeToApi.suggestionList = new ArrayList();
		}
		
		// For "3@@3@@7" the ids are 3, 3 and 7; each takes the first suggestion with that id, and
		// contains() keeps suggestion 3 from being added twice.
		String problemIds[]=args[0].split("@@",-1);
		for(String problemId:problemIds){
			for(Suggestion suggestion: SolmeToApi.suggestionList) {
				if(suggestion.id==Integer.parseInt(problemId)) {
					if(!problems.contains(suggestion)) {
						problems.add(suggestion);
					}
					break;
				}
			}
		}
		
		intent.putExtra("problem", problems);
		intent.putExtra("label", args[1]);
		activity.startActivity(intent);
		
	}

}
