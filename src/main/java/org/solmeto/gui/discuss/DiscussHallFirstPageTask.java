/*
 * Fetches one user discussion on a worker thread and posts it to the hall's handler as what 999,
 * which fills the featured-question header.
 */
package org.solmeto.gui.discuss;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import org.solmeto.common.SolmeToApi;
import org.solmeto.model.ForumQuestion;

class DiscussHallFirstPageTask implements Runnable {
	
	final DiscussHall hall;
	
	DiscussHallFirstPageTask(DiscussHall hall){
		this.hall = hall;
	}
	
	@Override
	public void run() {
		HashMap<String,String> map = new HashMap<String,String>();
		map.put("page","1");
		map.put("size","1");
		ArrayList<ForumQuestion> items = SolmeToApi.getUserDiscussions(map);
		// A null or empty result becomes a null obj, which the handler ignores.
		ForumQuestion item = (items!=null&&items.size()>0)?items.get(0):null;
		Message msg = new Message();
		msg.obj = item;
		msg.what = 999;
		hall.handler.sendMessage(msg);
	}
}
