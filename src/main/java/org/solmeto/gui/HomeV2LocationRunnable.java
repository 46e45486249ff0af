/*
 * Waits for a location fix, fetches the Daily for those coordinates, calls loadHistoryOrRefresh
 * and posts the Daily as msg.obj to uiHandlerV2.
 */
package org.solmeto.gui;

import android.os.Message;

import org.solmeto.common.SolmeToApi;
import org.solmeto.location.Location;
import org.solmeto.model.Daily;

class HomeV2LocationRunnable implements Runnable {
	final HomeActV2 homeV2;

	HomeV2LocationRunnable(HomeActV2 homeV2) {
		this.homeV2 = homeV2;
	}

	@Override
	public void run() {
		int retry = 0;
		// At most 5 tries, 5000 ms apart (25 s). The coordinates may still be null after that.
		while ((Location.longitude == null || Location.latitude == null) && retry < 5) {
			if (homeV2.locationService != null && homeV2.locationService.isStarted()) {
				homeV2.locationService.requestLocation();
			}
			retry++;
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		Message msg = new Message();
		// getDaily still runs when the retries end without a fix, and then receives a null
		// latitude or longitude.
		Daily d = SolmeToApi.getDaily(null, Location.latitude, Location.longitude);
		homeV2.loadHistoryOrRefresh();
		msg.obj = d;
		homeV2.uiHandlerV2.sendMessage(msg);

	}

}
