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
		// UI work is left to handler through message 123, which is sent only after the load
		// returns.
		homeAct.handler.sendEmptyMessage(123);
	}

}
