/*
 * Background task that fetches a product's comments and posts the list to the activity's handler
 * as message 100.
 */
package org.solmeto.gui.product;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import org.solmeto.common.SolmeToApi;
import org.solmeto.model.TypedContent;

class LoadCommentsRunnable implements Runnable {

	final ProductDetailAct activity;
	private final String productId;

	LoadCommentsRunnable(ProductDetailAct act, String pID) {
		activity = act;
		productId = pID;
	}

	@Override
	public void run() {
		// The request sends the product id as pID and activity.pageSize as size, e.g. a pageSize
		// of 10 sends "10".
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("pID", productId);
		params.put("size", new StringBuilder(String.valueOf(activity.pageSize))
				.toString());
		final ArrayList<TypedContent> result = SolmeToApi
				.getProductComments(params);
		// The fetch runs on this worker thread, and the handler carries the list to the main
		// thread.
		final Message msg = new Message();
		msg.what = 100;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
