package org.solmeto.gui;

import org.solmeto.common.SolmeToApi;

class HomeResetRunnable implements Runnable {
	final HomeAct homeAct;

	HomeResetRunnable(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void run() {
		SolmeToApi.loadProductTests("");
		// UI work is left to uiHandler through message 123, which is sent only after the load
		// returns.
		homeAct.uiHandler.sendEmptyMessage(123);
	}

}
