/*
 * Calls homeAct.sendLatestItemMessage when run, so that work happens on whichever thread executes
 * this runnable.
 */
package org.solmeto.gui;

class HomeInitRunnable implements Runnable {
	final HomeAct homeAct;

	HomeInitRunnable(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void run() {
		homeAct.sendLatestItemMessage();
	}

}
