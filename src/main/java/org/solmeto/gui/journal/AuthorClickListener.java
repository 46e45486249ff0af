/*
 * Opens the profile screen of a comment's author when the avatar is tapped, using the comment that
 * CommentAdapter bound to that row.
 */
package org.solmeto.gui.journal;

import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.personal.PersonalAct;
import org.solmeto.model.PlainContent;

class AuthorClickListener implements View.OnClickListener {
	
	final CommentAdapter adapter;
	private final PlainContent comment;
	
	AuthorClickListener(CommentAdapter adapter, PlainContent comment ) {
		this.adapter = adapter;
		this.comment = comment;		
	}

	@Override
	public void onClick(View v) {
		// A comment by the signed-in user opens PersonalAct with no params. Any other author is
		// passed by uID, nickname and avator, all read from the comment.
		if( comment.fromId.equals(SolmeToApi.currentUserId) ) {
			AppUtils.startActivity(adapter.activity, PersonalAct.class, null);
		} else {
			HashMap params = new HashMap();
			params.put("uID", comment.fromId);
			params.put("nickname", comment.nickname);
			params.put("avator", comment.avatar);
			AppUtils.startActivity(adapter.activity, PersonalAct.class, params);
		}
	}
}
