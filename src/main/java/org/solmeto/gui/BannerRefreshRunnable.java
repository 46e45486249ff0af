/*
 * Runs forever on whatever thread executes it, waking every 6000 ms and sending empty message 0 to
 * homeAct.handler only while searchLayout is visible.
 */
package org.solmeto.gui;

import android.widget.LinearLayout;

class BannerRefreshRunnable implements Runnable {
	final HomeAct homeAct;

	BannerRefreshRunnable(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void run() {
		while (true) {
			try {
				Thread.sleep(6000);
			} catch (InterruptedException e) {

			}
			if (homeAct.searchLayout.getVisibility() == LinearLayout.VISIBLE) {
				homeAct.handler.sendEmptyMessage(0);
			}

		}

	}
}
