/*
 * Opens PersonalAct for a comment's author: with no extras when the author is the signed-in user,
 * otherwise with the author's id, nickname and avatar under the keys uID, nickname and avator.
 */
package org.solmeto.common;

import android.view.View;

import java.util.HashMap;

import org.solmeto.gui.personal.PersonalAct;
import org.solmeto.model.TypedContent;

class OpenProfileListener implements View.OnClickListener {
	final CommentListView view;
	private final TypedContent comment;
	OpenProfileListener(CommentListView view,TypedContent comment){
		this.view=view;
		this.comment=comment;
	}
	@Override
	public void onClick(View v) {
		// comment.fromId must be non-null, since equals is called on it.
		if(comment.fromId.equals(SolmeToApi.currentUserId)){
			AppUtils.startActivity(view.context,PersonalAct.class,null);
		}
		else{
			HashMap<String, Object> map=new HashMap<String, Object>();
			map.put("uID",comment.fromId);
			map.put("nickname",comment.nickname);
			map.put("avator",comment.avatar);
			AppUtils.startActivity(view.context,PersonalAct.class,map);
		}
		
	}
}
