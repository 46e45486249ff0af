/*
 * Background job started by RefreshClick that fetches the next page of the current user's
 * messages, then signals the activity's handler with code 1000.
 */
package org.solmeto.gui.personal;

import java.util.HashMap;

import org.solmeto.common.SolmeToApi;

class LoadNextPageTask implements Runnable {

	final RefreshClick clickListener;
	
	LoadNextPageTask(RefreshClick clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void run() {
		// The index is bumped before the request, so from pageIndex 1 the request asks for page 2.
		clickListener.activity.pageIndex++;
		HashMap params = new HashMap();
		params.put("uID", SolmeToApi.currentUserId);
		params.put("page", "" + clickListener.activity.pageIndex);
		
		SolmeToApi.loadMessages(params);
		
		clickListener.activity.handler.sendEmptyMessage(1000);
	}

}
