/*
 * Sends taps on the room's back control to the activity's normal back handling.
 */
package org.solmeto.gui.discuss;

import android.view.View;

class DiscussRoomBackClickListener implements View.OnClickListener {

	final DiscussRoom discussRoom;

	DiscussRoomBackClickListener(DiscussRoom discussRoom) {
		this.discussRoom = discussRoom;
	}

	@Override
	public void onClick(View arg0) {
		discussRoom.onBackPressed();
	}

}
