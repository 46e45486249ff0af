/*
 * Submits a comment in the background. It builds a local PlainContent from the submitted params
 * and the current user and sends it to the handler as message 101.
 */
package org.solmeto.gui.journal;

import android.os.Message;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Comment;
import org.solmeto.model.PlainContent;

class SubmitRunnable implements Runnable {
	
	final SubmitClickListener listener;	
	private final HashMap params;
	
	SubmitRunnable( SubmitClickListener listener, HashMap params ) {
		this.listener = listener;		
		this.params = params;
	}

	@Override
	public void run() {
		int result = SolmeToApi.submitJournalComment(params);
		Comment comment = new PlainContent();
		// The int result becomes the id, so a result of -1 gives id "-1", which CommentHandler
		// reports as a failed submit.
		comment.id = new StringBuilder().append(result).toString();
		comment.nickname = SolmeToApi.userNickname;
		// A null or empty nickname is replaced with an anonymous label.
		if(comment.nickname==null || comment.nickname.isEmpty()) {
			comment.nickname = "匿名用户";
		}			
		comment.content = (String)params.get("content");
		comment.avatar = SolmeToApi.userAvatar;					
		comment.likeCount = "0";
		comment.commitDate = AppUtils.formatTime(System.currentTimeMillis());
		Message msg = new Message();
		msg.what = 101;
		msg.arg1 = result==-1?1:0;
		msg.obj = comment;
		listener.activity.handler.sendMessage(msg);
	}
}
