package org.solmeto.gui;

import org.solmeto.common.SolmeToApi;

class HomeUpdateRunnable implements Runnable {
	final HomeAct homeAct;

	HomeUpdateRunnable(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void run() {
		// The activity serves as the Context for SolmeToApi.init.
		SolmeToApi.init(homeAct);
	}

}
