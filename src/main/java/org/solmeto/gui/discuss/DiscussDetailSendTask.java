/*
 * Posts an answer on a worker thread and reports back to the detail handler with code 101. An arg1
 * of 0 carries a locally built ForumComment for immediate display; an arg1 of 1 reports failure.
 */
package org.solmeto.gui.discuss;

import android.os.Message;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.ForumComment;

class DiscussDetailSendTask implements Runnable {

	final DiscussDetailSendClickListener clickListener;
	private final HashMap params;

	DiscussDetailSendTask(DiscussDetailSendClickListener clickListener,
			HashMap params) {
		this.clickListener = clickListener;
		this.params = params;
	}

	@Override
	public void run() {
		int result = SolmeToApi.addAnswer(params);
		Message msg = new Message();

		msg.what = 101;
		// A result of -1 means failure. Any other value becomes the new comment's id; for example,
		// 57 becomes "57".
		if (result != -1) {
			msg.arg1 = 0;
			ForumComment comment = new ForumComment();
			comment.id = new StringBuilder(String.valueOf(result)).toString();
			comment.fromId = SolmeToApi.currentUserId;
			comment.nickname = SolmeToApi.userNickname;
			if (comment.nickname == null || comment.nickname.isEmpty())
				comment.nickname = "";
			comment.content = (String) params.get("content");
			comment.avatar = SolmeToApi.userAvatar;
			// The commit date is the local clock at the moment of posting, not a server value.
			comment.commitDate = AppUtils.formatTime(System
					.currentTimeMillis());
			msg.obj = comment;
		} else {
			msg.arg1 = 1;
		}
		clickListener.discussDetail.handler.sendMessage(msg);
	}

}
