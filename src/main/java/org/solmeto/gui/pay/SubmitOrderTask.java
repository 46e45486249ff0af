/*
 * Runnable for a worker thread that gathers the request parameters for an order: the product id,
 * the current user id, the consignee, address and phone texts, a fixed zipcode and the quantity.
 * It sends them with SolmeToApi.submitOrder and posts the returned string to the activity's
 * handler as message 3, which starts the payment step.
 */
package org.solmeto.gui.pay;

import android.os.Message;

import java.util.HashMap;

import org.solmeto.common.SolmeToApi;

class SubmitOrderTask implements Runnable {
	final OrderAct activity;

	SubmitOrderTask(OrderAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pID", activity.product.get("id"));
		params.put("uID", SolmeToApi.currentUserId);
		params.put("consignee", activity.consigneeText.getText().toString());
		params.put("address", activity.addressText.getText().toString());
		params.put("phone", activity.phoneText.getText().toString());
		params.put("zipcode", "10009");
		// The count comes from quantityText, so it is the number shown on screen and not read from
		// the quantity field directly.
		params.put("number", activity.quantityText.getText().toString());
		
		String result = SolmeToApi.submitOrder(params);

		Message msg = new Message();
		msg.what = 3;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}


}
