/*
 * Finishes the V2 home screen once a Daily arrives as msg.obj. It fills the header, builds the
 * brand list adapter over displayItemsV2 and wires the search box listeners, then stops the
 * location service.
 */
package org.solmeto.gui;

import android.os.Handler;
import android.os.Message;

import org.solmeto.model.Daily;

class HomeActV2Handler extends Handler {
	final HomeActV2 homeV2;

	HomeActV2Handler(HomeActV2 homeV2) {
		this.homeV2 = homeV2;
	}

	@Override
	public void handleMessage(Message msg) {
		if (homeV2.loadingDialogV2 != null)
			homeV2.loadingDialogV2.dismiss();
		Daily d = (Daily) msg.obj;
		homeV2.dailyView.setValue(d);
		// The static searchEditV2 must be set before the listeners below are attached, because
		// each of them reads it.
		HomeActV2.searchEditV2 = homeV2.dailyView.searchEdit;
		homeV2.displayItemsV2.addAll(homeV2.cachedItemsV2);

		homeV2.listAdapterV2 = new HomeV2Adapter(homeV2, homeV2,
				homeV2.displayItemsV2);
		HomeActV2.listViewV2.setAdapter(homeV2.listAdapterV2);
		homeV2.dailyView.setSearchVisible(true);

		HomeActV2.searchEditV2.setOnTouchListener(new HomeV2TouchListener(this));

		HomeActV2.searchEditV2.addTextChangedListener(new HomeV2TextWatcher(this));
		homeV2.locationService.stop();
		HomeActV2.searchEditV2.setOnKeyListener(new HomeV2KeyListener(this));

	}
}
