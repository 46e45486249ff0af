/*
 * Makes a click on the hall's back view act like the system back key.
 */
package org.solmeto.gui.discuss;

import android.view.View;

class DiscussHallBackListener implements View.OnClickListener {

	final DiscussHall hall;
	
	DiscussHallBackListener(DiscussHall hall){
		this.hall = hall;
	}
	
	@Override
	public void onClick(View v) {
		hall.onBackPressed();
	}
}
