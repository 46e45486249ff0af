/*
 * Background load of a profile's data: wish and in-use lists, the current user's relation to the
 * viewed user, messages and user info, all stored on the activity before code 321 goes to its
 * handler.
 */
package org.solmeto.gui.personal;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.UserInfo;

class LoadUserInfoTask implements Runnable {

	LoadUserInfoTask(PersonalAct activity) {
		this.activity = activity;
	}
	
	final PersonalAct activity;
	
	
	@Override
	public void run() {
		activity.wantProducts = SolmeToApi.getWishList(activity.userId);
		activity.usingProducts = SolmeToApi.getUsingList(activity.userId);
		
		activity.relation = SolmeToApi.getRelation(SolmeToApi.currentUserId, activity.userId);
		
		HashMap params = new HashMap();

		params.put("uID", activity.userId);
		SolmeToApi.loadMessages(params);
			
		UserInfo info = SolmeToApi.getUserInfo(activity.userId);
		activity.avatarUrl = info.getAvatar();
		activity.nickname = info.getNickname();
		// otherPreference is static, so this value is shared by every PersonalAct instance.
		PersonalAct.otherPreference = info.getPreference();
		AppUtils.log("info:" + info);
		// Sent last, so the handler sees every field assigned above.
		activity.handler.sendEmptyMessage(321);
	}
}
