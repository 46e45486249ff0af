/*
 * Starts asking a question in a room. Guests see a toast and are sent to the personal page with
 * forced_register set. Logged-in users open DiscussEditAct with the room id under the key type and
 * "room" under the key from.
 */
package org.solmeto.gui.discuss;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.personal.PersonalAct;

class DiscussRoomAskClickListener implements View.OnClickListener {

	final DiscussRoom discussRoom;

	DiscussRoomAskClickListener(DiscussRoom discussRoom) {
		this.discussRoom = discussRoom;
	}

	@Override
	public void onClick(View v) {
		if (!SolmeToApi.loggedIn) {
			AppUtils.showToast(discussRoom, "要先登录才能提问哦~");
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("forced_register", "1");
			AppUtils.startActivity(discussRoom, PersonalAct.class, params);
		} else {
			// The editor is started for a result with request code 100, so the room activity
			// receives the outcome when the editor closes.
			Intent intent = new Intent();
			intent.putExtra("type", discussRoom.roomId);
			intent.putExtra("from", "room");
			intent.setClass(discussRoom, DiscussEditAct.class);
			discussRoom.startActivityForResult(intent, 100);
		}
	}

}
