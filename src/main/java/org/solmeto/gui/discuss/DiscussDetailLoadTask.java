/*
 * Fetches one discussion by id on a worker thread and stores it in the activity's topic field. It
 * then posts code 100, so the handler reads the topic only after it has been written.
 */
package org.solmeto.gui.discuss;

import java.util.HashMap;

import org.solmeto.common.SolmeToApi;

class DiscussDetailLoadTask implements Runnable {

	final DiscussDetailAct discussDetail;
	private final String discussId;

	DiscussDetailLoadTask(DiscussDetailAct discussDetail, String discussId) {
		this.discussDetail = discussDetail;
		this.discussId = discussId;
	}

	@Override
	public void run() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("discussID", discussId);
		// 调用接口
		discussDetail.topic = SolmeToApi
				.getDiscussById(params);
		discussDetail.handler.sendEmptyMessage(100);
	}

}
