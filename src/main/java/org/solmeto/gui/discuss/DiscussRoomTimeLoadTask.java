/*
 * Asks for the room topics newer than lastTime on a worker thread and posts a message with what 2
 * to the room handler, with the topics as the message object.
 */
package org.solmeto.gui.discuss;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.ForumQuestion;

class DiscussRoomTimeLoadTask implements Runnable {

	final DiscussRoom discussRoom;
	private final String type;

	DiscussRoomTimeLoadTask(DiscussRoom discussRoom, String type) {
		this.discussRoom = discussRoom;
		this.type = type;
	}

	@Override
	public void run() {
		HashMap<String, String> map = new HashMap<String, String>();
		// lastTime is sent in seconds, matching how the handler stores it.
		map.put("time", new StringBuilder(String.valueOf(discussRoom.lastTime)).toString());
		if (!type.equals("")) {
			map.put("type", type);
		}
		AppUtils.log("time:" + discussRoom.lastTime);
		Message msg = new Message();
		ArrayList<ForumQuestion> topics = SolmeToApi.getDiscussList(map);
		msg.what = 2;
		// Null gives -1, an empty list gives 1 and a non-empty list gives 2. The handler treats
		// any arg1 other than -1 as a successful query and updates lastTime.
		if (topics == null) {
			msg.arg1 = -1;
		} else if (topics.size() == 0) {
			msg.arg1 = 1;
		} else if (topics.size() > 0) {
			msg.arg1 = 2;
		}
		msg.obj = topics;
		AppUtils.log(msg);
		discussRoom.handler.sendMessage(msg);
	}

}
