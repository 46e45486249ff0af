/*
 * Fetches the tag list off the UI thread and posts it as what 2 to the edit activity's handler,
 * which builds the tag views from it.
 */
package org.solmeto.gui.discuss;

import android.os.Message;

import java.util.ArrayList;

import org.solmeto.common.SolmeToApi;
import org.solmeto.model.NameValue;

class DiscussEditLoadTask implements Runnable {
	
	final DiscussEditAct activity;
	
	DiscussEditLoadTask(DiscussEditAct act){
		activity = act;
	}
	@Override
	public void run() {
		ArrayList<NameValue> items = SolmeToApi.loadTags();
		Message message = new Message();
		message.obj = items;
		message.what = 2;
		activity.handler.sendMessage(message);
	}
}
