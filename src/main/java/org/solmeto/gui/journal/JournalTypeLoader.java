/*
 * Background task that has SolmeToApi load the journals of one type. It then sends message 0 to
 * the activity's handler so that the result is shown on that handler's thread.
 */
package org.solmeto.gui.journal;

import org.solmeto.common.SolmeToApi;
import org.solmeto.common.AppUtils;

class JournalTypeLoader implements Runnable {
	final JournalListAct activity;
	private final String type;
	
	JournalTypeLoader(JournalListAct act, String t){
		activity = act;
		type = t;
	}
	
	@Override
	public void run(){
		AppUtils.log("type---->"+type);
		SolmeToApi.loadJournalsByType(activity, type);
		activity.handler.sendEmptyMessage(0);
	}

}
