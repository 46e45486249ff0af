/*
 * Opens the DiscussHall screen when the bound view is clicked, passing a single extra "uID" set to
 * "all" through AppUtils.startActivity.
 */
package org.solmeto.gui;

import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.gui.discuss.DiscussHall;

class DiscussHallClickListener implements View.OnClickListener {
	final HomeAct homeAct;

	DiscussHallClickListener(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void onClick(View v) {
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("uID", "all");
		AppUtils.startActivity(homeAct, DiscussHall.class, data);

	}

}
