/*
 * Reloads the current user's messages with no page parameter, then sends code 320 to the
 * activity's handler.
 */
package org.solmeto.gui.personal;

import java.util.HashMap;

import org.solmeto.common.SolmeToApi;

class RefreshDataTask implements Runnable {

	RefreshDataTask(PersonalAct activity) {
		this.activity = activity;
	}

	final PersonalAct activity;

	
	@Override
	public void run() {
		HashMap params = new HashMap();
		params.put("uID", SolmeToApi.currentUserId);
		SolmeToApi.loadMessages(params);
		activity.handler.sendEmptyMessage(320);
	}	
}
