/*
 * Acts as both the click listener and the worker: the click stores the input text and starts a
 * thread on itself, and run posts the comment and builds a local copy of it for the handler.
 */
package org.solmeto.gui.product;

import android.os.Message;
import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.TypedContent;

/**
 * Posts the text of the comment input as a comment on the product and hands the new comment to the
 * owner's handler as message 101 (id "-1" when the post failed).
 */
class CommentSendListener implements View.OnClickListener, Runnable {

	final ProductDetailAct activity;
	private String content;

	CommentSendListener(ProductDetailAct act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// The text is kept in a field because that is how run, on its own thread, receives it.
		content = activity.commentInput.getText().toString();
		// Blank or whitespace-only text starts no thread.
		if (content.trim().isEmpty()) return;
		new Thread(this).start();
	}

	@Override
	public void run() {
		HashMap params = new HashMap();
		params.put("content", content);
		params.put("fromID", SolmeToApi.currentUserId);
		params.put("type", "0");
		params.put("", activity.productId);
		TypedContent comment = new TypedContent();
		// Apart from the id, the comment is filled locally from the session, so the handler can
		// show it without reloading; likeCount starts at "0" and commitDate is the device's
		// current time.
		comment.id = String.valueOf(SolmeToApi.submitProductComment(params));
		comment.content = content;
		comment.nickname = SolmeToApi.userNickname;
		comment.avatar = SolmeToApi.userAvatar;
		comment.fromId = SolmeToApi.currentUserId;
		comment.likeCount = "0";
		comment.commitDate = AppUtils.formatTime(System.currentTimeMillis());
		Message msg = new Message();
		msg.what = 101;
		msg.obj = comment;
		activity.handler.sendMessage(msg);
	}
}
