/*
 * Loads popular products into the static SolmeToApi.popularProducts, then sends empty message 100,
 * so handler runs only after the data is stored.
 */
package org.solmeto.gui;

import org.solmeto.common.SolmeToApi;

class HomeDataFetchRunnable implements Runnable {
	final HomeAct homeAct;

	HomeDataFetchRunnable(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void run() {
		SolmeToApi.popularProducts = SolmeToApi.getPopularProducts();
		homeAct.handler.sendEmptyMessage(100);
	}

}
