/*
 * Opens the personal page for the author of a comment when the author's area in a comment row is
 * tapped. The listener holds that row's comment and the adapter, and it starts the screen from the
 * adapter's activity.
 */
package org.solmeto.gui.discuss;

import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.personal.PersonalAct;
import org.solmeto.model.ForumComment;

/**
 * 评论用户
 *
 */
class CommentUserClickListener implements View.OnClickListener {
	private final ForumComment comment;
	final DiscussItemAdapter adapter;

	CommentUserClickListener(DiscussItemAdapter adapter, ForumComment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		AppUtils.log("d.user_id:" + comment.fromId + " DataCenter.UDID:" + SolmeToApi.currentUserId);
		// If the author is the current user, the page opens with no params. Any other author is
		// passed by id, nickname and avatar, so the page can show them before it loads anything.
		if (comment.fromId.equals(SolmeToApi.currentUserId)) {
			AppUtils.startActivity(adapter.activity, PersonalAct.class, null);
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("uID", comment.fromId);
			params.put("nickname", comment.nickname);//用户昵称
			params.put("avator", comment.avatar);//用户头像
			AppUtils.startActivity(adapter.activity, PersonalAct.class, params);
		}
	}

}
