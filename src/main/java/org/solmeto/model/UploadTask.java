/*
 * Uploads usage data on whatever thread runs it. In debug mode it does nothing; when
 * SolmeToApi.addBehavior succeeds, a fresh UsageRecord replaces SolmeToApi.session and the stored
 * record is cleared; otherwise the given record is saved again.
 */
package org.solmeto.model;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;

class UploadTask implements Runnable {
	final UsageRecord record;

	UploadTask(UsageRecord record) {
		this.record = record;
	}

	@Override
	public void run() {
		if (SolmeToApi.debugMode) {
			AppUtils.log("UAR upload blocked in debug mode");
			return;
		}
		if (SolmeToApi.addBehavior()) {
			SolmeToApi.session = new UsageRecord();
			AppUtils.log("UAR upload successful");
			AppUtils.clearRecord(SolmeToApi.appContext);
			
		} else {
			record.save();
			AppUtils.log("UAR upload failed");
		}
	}

}
