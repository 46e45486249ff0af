/*
 * Pairs a problem text with a match score turned into a whole percentage.
 */
package org.solmeto.model;

import org.json.JSONObject;

public class ProblemMatch {
	int matchPercent;
	String problem;

	public ProblemMatch(JSONObject m) {
		
		// The decimal string is scaled and truncated, so "0.857" gives 85. A missing or
		// non-numeric value makes the constructor throw NumberFormatException.
		matchPercent = (int) (Double.parseDouble(m.optString("match")) * 100);
		problem = m.optString("toUserProblem");
	}
	
	/**
	 * @return the matchPercent
	 */
	public int getMatchPercent() {
		return matchPercent;
	}
	
	/**
	 * @return the problem
	 */
	public String getProblem() {
		return problem;
	}
	
}
