/*
 * Background load for JournalCateAct: it fetches the brand tag ids, the stored type names and the
 * journal type map, then sends message 0 to the activity's handler.
 */
package org.solmeto.gui.journal;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;

class CateLoadThread extends Thread {
	
	final JournalCateAct activity;
		
	CateLoadThread(JournalCateAct activity ) {
		this.activity = activity;
	}
	
	public void run() {
		SolmeToApi.getBrandTagIds();
		activity.readNames = AppUtils.loadTypes(activity);
		activity.keyByTitle = SolmeToApi.getJournalTypes();
		activity.handler.sendEmptyMessage(0);
	}
}
