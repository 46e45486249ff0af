/*
 * Fetches hall topics on a background thread and posts them to DiscussHall's handler with what 1,
 * arg1 -1 when the fetch returned null and 1 otherwise.
 */
package org.solmeto.gui.discuss;

import android.os.Message;

import java.util.ArrayList;

import org.solmeto.common.SolmeToApi;

class DiscussHallTopicsLoader implements Runnable {
	final DiscussHall hall;

	DiscussHallTopicsLoader(DiscussHall hall) {
		this.hall = hall;
	}

	@Override
	public void run() {
		ArrayList list = SolmeToApi.fetchHallTopics();
		Message msg = new Message();
		msg.what = 1;

		if (list == null) {
			msg.arg1 = -1;
		} else {
			msg.arg1 = 1;
		}

		msg.obj = list;
		hall.handler.sendMessage(msg);
	}
}
