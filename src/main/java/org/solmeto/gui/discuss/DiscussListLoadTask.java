/*
 * Fetches one page of discussions for DiscussList on a worker thread and posts a code for the
 * list's handler, with the topics as the message object. In mode "all" it uses the
 * user-discussions endpoint; in any other mode it fetches the answers posted by targetUser.
 */
package org.solmeto.gui.discuss;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.ForumQuestion;

class DiscussListLoadTask implements Runnable {

	final DiscussList discussList;

	DiscussListLoadTask(DiscussList discussList) {
		this.discussList = discussList;
	}

	@Override
	public void run() {
		// 调用接口获取数据
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("page", new StringBuilder(String.valueOf(discussList.page)).toString());
		map.put("size", new StringBuilder(String.valueOf(discussList.pageSize)).toString());
		ArrayList<ForumQuestion> topics;
		if (discussList.mode.equals("all")) {
			topics = SolmeToApi.getUserDiscussions(map);
		} else {
			map.put("fromID", discussList.targetUser);
			topics = SolmeToApi.getDiscussAnswers(map);
		}
		Message msg = new Message();
		// Here an empty page gives 3 even when the list is empty. For example, with pageSize 20: 0
		// gives 3, 7 gives 2, 20 into an empty list gives 0, and 20 otherwise gives 1. Null gives
		// -1, and the request map is logged.
		if (topics == null) {
			AppUtils.log(map);
			msg.what = -1;
		} else if (topics.size() == 0) {
			msg.what = 3;
		} else if (topics.size() < discussList.pageSize) {
			msg.what = 2;
		} else if (discussList.items.size() == 0) {
			msg.what = 0;
		} else {
			msg.what = 1;
		}
		msg.obj = topics;
		discussList.handler.sendMessage(msg);
	}

}
