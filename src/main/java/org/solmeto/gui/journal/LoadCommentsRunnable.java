/*
 * Fetches one page of comments off the UI thread and posts it to the activity's handler.
 */
package org.solmeto.gui.journal;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import org.solmeto.common.SolmeToApi;

class LoadCommentsRunnable implements Runnable {
	
	final JournalCommentListAct activity;
	
	LoadCommentsRunnable( JournalCommentListAct act ) {
		activity = act;
	}

	@Override
	public void run() {
		HashMap params = new HashMap();
		params.put("page", new StringBuilder().append(activity.currentPage).toString());
		// currentPage is read and then advanced, so a currentPage of 1 requests page "1" and
		// leaves 2 for the next call.
		activity.currentPage++;
		params.put("size", new StringBuilder().append(activity.pageSize).toString());
		params.put("journalID", activity.articleId);
		
		final ArrayList comments = SolmeToApi.getJournalComments(params);
    	
		Message msg = new Message();
		// An empty comments list marks a first load (100); otherwise the page is a later one
		// (103).
		msg.what = activity.comments.size()==0?100:103;
		msg.obj = comments;
		activity.handler.sendMessage(msg);
	}
}
