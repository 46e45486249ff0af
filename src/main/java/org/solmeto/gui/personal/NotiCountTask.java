/*
 * Fetches the current user's unread notification count and delivers it to the activity's handler
 * as arg1 of a message whose what is 0.
 */
package org.solmeto.gui.personal;

import android.os.Message;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;

class NotiCountTask implements Runnable {

	NotiCountTask(PersonalAct activity) {
		this.activity = activity;
	}

	final PersonalAct activity;

	@Override
	public void run() {
		Message message = new Message();
		message.what=0;
		message.arg1=SolmeToApi.getUnreadCount(SolmeToApi.currentUserId);
		AppUtils.log("msg.arg1(noti count):"+message.arg1);
		activity.handler.sendMessage(message);
	}

}
