/*
 * Starts Weibo single sign-on: a new SsoHandler is built and kept on the activity, then it
 * authorizes with a fresh WeiboAuthCallback, so each attempt gets its own handler and dialog
 * field.
 */
package org.solmeto.gui.personal;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.weibo.sdk.android.sso.SsoHandler;

import org.solmeto.common.SolmeToApi;

class WeiboLoginClick implements View.OnClickListener {

	WeiboLoginClick(PersonalAct activity) {
		this.activity = activity;
	}
	
	final PersonalAct activity;

	@Override
	public void onClick(View v) {
		activity.ssoHandler = new SsoHandler(activity, activity.weibo);
		activity.ssoHandler.authorize(new WeiboAuthCallback(activity), null);
		//统计
		 if(!SolmeToApi.debugMode) {
			 MobclickAgent.onEvent(activity, "");
		 }
	}
}
