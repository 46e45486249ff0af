/*
 * Opens the personal page for the topic's author. The current user gets their own page with no
 * params; any other author is passed by id, nickname and avatar.
 */
package org.solmeto.gui.discuss;

import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.personal.PersonalAct;

class DiscussDetailUserClickListener implements View.OnClickListener {

	final DiscussDetailAct discussDetail;

	DiscussDetailUserClickListener(DiscussDetailAct discussDetail) {
		this.discussDetail = discussDetail;
	}

	@Override
	public void onClick(View v) {
		AppUtils.log("d.user_id:");
		// This reads the topic, so a tap before the topic has loaded has nothing to compare
		// against.
		if (discussDetail.topic.fromId.equals(SolmeToApi.currentUserId)) {
			AppUtils.startActivity(discussDetail, PersonalAct.class, null);
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("uID", discussDetail.topic.fromId);
			params.put("nickname", discussDetail.topic.nickname);// 用户昵称
			params.put("avator", discussDetail.topic.avatar);// 用户头像
			AppUtils.startActivity(discussDetail, PersonalAct.class, params);
		}
	}

}
