/*
 * Sends the current user id and the activity's joined problem ids to updateUserInfo on a
 * background thread; problemIds is read when run starts.
 */
package org.solmeto.gui.test;

import java.util.HashMap;

import org.solmeto.common.SolmeToApi;

class ResultUploadThread extends Thread {
	final QuestionV3NextListener listener;

	ResultUploadThread(QuestionV3NextListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {
		HashMap<String, String> cargo = new HashMap<String, String>();
		cargo.put("uID", SolmeToApi.currentUserId);
		cargo.put("problem", listener.activity.problemIds);
		SolmeToApi.updateUserInfo(cargo);
	}
}
