/*
 * Reloads only readNames off the UI thread and then sends message 1, where the full load sends 0.
 */
package org.solmeto.gui.journal;

import org.solmeto.common.AppUtils;

class CateSyncThread extends Thread {
	
	final JournalCateAct activity;
		
	CateSyncThread(JournalCateAct activity ) {
		this.activity = activity;
	}
	
	public void run() {
		activity.readNames = AppUtils.loadTypes(activity);
		activity.handler.sendEmptyMessage(1);
	}
}
