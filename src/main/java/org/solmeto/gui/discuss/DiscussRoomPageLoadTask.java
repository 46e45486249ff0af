/*
 * Fetches one page of room topics on a worker thread and posts a message with what 1 to the room
 * handler. The outcome goes in arg1 and the topics in the message object.
 */
package org.solmeto.gui.discuss;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.ForumQuestion;

class DiscussRoomPageLoadTask implements Runnable {

	final DiscussRoom discussRoom;
	private final String type;

	DiscussRoomPageLoadTask(DiscussRoom discussRoom, String type) {
		this.discussRoom = discussRoom;
		this.type = type;
	}

	@Override
	public void run() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("page", new StringBuilder(String.valueOf(discussRoom.page)).toString());
		map.put("size", new StringBuilder(String.valueOf(discussRoom.pageSize)).toString());
		// An empty type sends no type filter at all.
		if (!type.equals("")) {
			map.put("type", type);
		}
		Message msg = new Message();
		ArrayList<ForumQuestion> topics = SolmeToApi.getDiscussTopics(map);
		msg.what = 1;
		AppUtils.log("" + topics);
		// The checks run in order. Null gives -1. Empty gives 3. Fewer than pageSize gives 2. A
		// full page into an empty list gives 0. Anything else gives 1. For example, with pageSize
		// 10, three topics give 2.
		if (topics == null) {
			AppUtils.log(map);
			msg.arg1 = -1;
		} else if (topics.size() == 0) {
			msg.arg1 = 3;
		} else if (topics.size() < discussRoom.pageSize) {
			msg.arg1 = 2;
		} else if (discussRoom.items.size() == 0) {
			msg.arg1 = 0;
		} else {
			msg.arg1 = 1;
		}
		msg.obj = topics;
		discussRoom.handler.sendMessage(msg);
	}

}
