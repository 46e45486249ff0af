/*
 * Sends the comment to the server, then builds the new message locally from the request params and
 * the session's nickname, avatar and current time, and hands it to the activity's handler as obj
 * of a what-110 message.
 */
package org.solmeto.gui.personal;

import android.os.Message;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Message2;

class SendCommentTask implements Runnable {

	final SendCommentClick clickListener;
	private final HashMap params;
	
	SendCommentTask(SendCommentClick clickListener, HashMap params) {
		this.clickListener = clickListener;
		this.params = params;
	}
	
	@Override
	public void run() {
		// The returned id becomes the message id as a string, so 42 becomes "42".
		int messageId = SolmeToApi.leaveMessage(params);
		
		Message2 msg = new Message2();
		msg.setId(messageId + "");
		msg.setNickname(SolmeToApi.userNickname);
		msg.setContent((String) params.get("content"));
		msg.setFromId(SolmeToApi.currentUserId);
		msg.setHostId((String) params.get("hostID"));
		msg.setAvatar(SolmeToApi.userAvatar);
		msg.setCommitDate(AppUtils.formatTime(System.currentTimeMillis()));
		
		Message iMessage = new Message();
		iMessage.what = 110;
		iMessage.obj = msg;
		clickListener.activity.handler.sendMessage(iMessage);
	}
}
