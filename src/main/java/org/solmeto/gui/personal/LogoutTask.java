/*
 * Background job that switches the push setting off through SolmeToApi.
 */
package org.solmeto.gui.personal;

import org.solmeto.common.SolmeToApi;

class LogoutTask implements Runnable {

	LogoutTask(PersonalAct activity) {
		this.activity = activity;
	}

	final PersonalAct activity;

	
	@Override
	public void run() {
		SolmeToApi.updatePushSetting(false);
	}	
}
