/*
 * Passes the boolean fixed at construction to SolmeToApi.updatePushSetting on whichever thread
 * runs it.
 */
package org.solmeto.gui;

import org.solmeto.common.SolmeToApi;

class HomeSettingRunnable implements Runnable {
	private final boolean value;
	final HomeAct homeAct;

	HomeSettingRunnable(HomeAct homeAct, boolean value) {
		this.homeAct = homeAct;
		this.value = value;
	}

	@Override
	public void run() {
		SolmeToApi.updatePushSetting(value);
	}

}
