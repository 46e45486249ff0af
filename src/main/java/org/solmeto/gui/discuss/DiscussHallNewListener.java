/*
 * Opens DiscussRoom with an empty id when the hall's new view is clicked.
 */
package org.solmeto.gui.discuss;

import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;

class DiscussHallNewListener implements View.OnClickListener {

	final DiscussHall hall;
	
	DiscussHallNewListener(DiscussHall hall){
		this.hall = hall;
	}
	
	@Override
	public void onClick(View v) {
		HashMap<String,String> map = new HashMap<String,String>();
		// The id key is present but empty, not left out.
		map.put("id", "");
		AppUtils.startActivity(hall, DiscussRoom.class, map);
	}
}
