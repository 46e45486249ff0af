/*
 * Posts a new discussion from the edit activity on a worker thread, sending the current user id as
 * fromID, then tells the activity's handler the outcome.
 */
package org.solmeto.gui.discuss;

import android.os.Message;

import java.util.HashMap;

import org.solmeto.common.SolmeToApi;

class DiscussSubmitTask implements Runnable {
	
	final DiscussEditAct activity;
	
	private final String title;
	private final String content;
	private final String tags;
	
	DiscussSubmitTask(DiscussEditAct act, String title, String content, String tags){
		activity = act;
		this.title = title;
		this.content = content;
		this.tags = tags;
	}
	@Override
	public void run() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("title", title);
		params.put("content", content);
		params.put("fromID", SolmeToApi.currentUserId);
		params.put("tags", tags);

		int res = SolmeToApi.addDiscuss(params);

		Message message = new Message();
		// Only -1 counts as failure (what 1); any other return, including 0, reports success as
		// what 0.
		if (res == -1) {
			message.what = 1;
		} else {
			message.what = 0;
		}
		activity.handler.sendMessage(message);
	}
}
