/*
 * Click listener and worker in one: the click moves the activity's page counter on and runs this
 * object on a new thread that requests that page.
 */
package org.solmeto.gui.product;

import android.os.Message;
import android.view.View;

import java.util.HashMap;

import org.solmeto.common.SolmeToApi;

/** The comment list's "more" row: loads the next page of comments and posts it as message 103. */
class MoreCommentsListener implements View.OnClickListener, Runnable {

	final ProductDetailAct activity;

	MoreCommentsListener(ProductDetailAct act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// The page is raised on the UI thread before the thread starts, so run reads the new page;
		// after loadComments sets 1, two clicks request page 3.
		activity.commentPage++;
		new Thread(this).start();
	}

	@Override
	public void run() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pID", activity.productId);
		params.put("size", String.valueOf(activity.pageSize));
		params.put("page", String.valueOf(activity.commentPage));
		Message msg = new Message();
		msg.what = 103;
		msg.obj = SolmeToApi.getProductComments(params);
		activity.handler.sendMessage(msg);
	}
}
