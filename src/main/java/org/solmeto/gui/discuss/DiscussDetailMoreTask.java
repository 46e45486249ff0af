/*
 * Requests one page of answers for the loaded topic on a worker thread. It reduces the outcome to
 * a message code for DiscussDetailHandler and sends the list itself as the message object.
 */
package org.solmeto.gui.discuss;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import org.solmeto.common.SolmeToApi;
import org.solmeto.model.ForumComment;

class DiscussDetailMoreTask implements Runnable {

	final DiscussDetailAct discussDetail;

	DiscussDetailMoreTask(DiscussDetailAct discussDetail) {
		this.discussDetail = discussDetail;
	}

	@Override
	public void run() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("discussID", discussDetail.topic.id);
		map.put("page", new StringBuilder(String.valueOf(discussDetail.currentPage)).toString());
		map.put("size", new StringBuilder(String.valueOf(discussDetail.pageSize)).toString());
		ArrayList<ForumComment> items = SolmeToApi.getDiscussAnswersList(map);
		Message msg = new Message();
		// The checks run in this order. Null gives -1. An empty page while items are already shown
		// gives 3. Fewer than pageSize gives 2, which also covers an empty first page. A full page
		// into an empty list gives 0. Anything else gives 1. For example, with pageSize 10, four
		// answers give 2.
		if (items == null) {
			msg.what = -1;
		} else if (items.size() == 0 && discussDetail.items.size() > 0) {
			msg.what = 3;
		} else if (items.size() < discussDetail.pageSize) {
			msg.what = 2;
		} else if (discussDetail.items.size() == 0) {
			msg.what = 0;
		} else {
			msg.what = 1;
		}
		msg.obj = items;
		discussDetail.handler.sendMessage(msg);
	}

}
