/*
 * Background Weibo sign-in: it obtains an access token, loads the Weibo user and email, then
 * registers or logs in the matching app account. It reports to owner.handler with what 0 on
 * success and 1 on failure. It keeps the token, expiry and uid on owner, and leaves the name,
 * avatar and login email in SolmeToApi's static fields.
 */
package org.solmeto.gui.personal;

import android.os.Bundle;

import com.weibo.sdk.android.Oauth2AccessToken;

import java.util.HashMap;

import org.json.JSONObject;
import org.json.simple.JSONValue;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.solmeto.R;
import org.solmeto.common.AppUtils;

/**
 * 获取微博用户信息
 */
class WeiboLoginThread extends Thread {
	
	private final String authCode;
	private final Bundle extras;
	final WeiboAuthCallback owner;
	
	WeiboLoginThread(WeiboAuthCallback weiboAuthCallback, String authorizationCode, Bundle bundle) {
		this.owner = weiboAuthCallback;
		this.authCode = authorizationCode;
		this.extras = bundle;
	}

	@Override
	public void run() {
		JSONObject authResult = null;
		// With no code, or the literal string null, the token, expiry and uid are read from the
		// bundle instead of exchanging a code.
		if(this.authCode == null || this.authCode.equals("null")) {
			owner.accessToken = this.extras.getString("access_token");
    		owner.expiresIn = this.extras.getString("expires_in");
    		owner.uid = this.extras.getString("uid");
		} else {
			try {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("client_id", org.solmeto.common.SolmeToApi.weiboAppKey);
				params.put("client_secret", org.solmeto.common.SolmeToApi.weiboAppSecret);
				params.put("redirect_uri", org.solmeto.common.SolmeToApi.weiboRedirectUrl);
				params.put("grant_type", "authorization_code");
				params.put("code", this.authCode);
				// Exchanges the code by POST at the token endpoint; a timeout and body size of 0
				// make Jsoup wait and read without limit.
				Connection conn = Jsoup.connect(org.solmeto.common.SolmeToApi.appContext.getString(R.string.weibo_api_url) + "oauth2/access_token").data(params).maxBodySize(0).timeout(0);
				authResult = new JSONObject(JSONValue.parseWithException(conn.post().text()).toString());
			} catch (Exception e) {
				e.printStackTrace();
				owner.handler.sendEmptyMessage(1);
				return;
			}
			owner.accessToken = authResult.optString("access_token");
    		owner.expiresIn = authResult.optString("expires_in");
    		owner.uid = authResult.optString("uid");
		}
		owner.activity.weiboToken = new Oauth2AccessToken(owner.accessToken, owner.expiresIn);
		// Only a session the SDK treats as valid goes on to the user lookup; otherwise failure is
		// sent.
		if (owner.activity.weiboToken.isSessionValid()) {
			try {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("access_token", owner.accessToken);
				params.put("uid", owner.uid);
				Connection conn = Jsoup.connect(org.solmeto.common.SolmeToApi.appContext.getString(R.string.weibo_api_url) + "2/users/show.json").data(params).ignoreContentType(true).maxBodySize(0).timeout(0);
				authResult = new JSONObject(JSONValue.parseWithException(conn.get().text()).toString());
			} catch (Exception e) {
				e.printStackTrace();
				owner.handler.sendEmptyMessage(1);
				return;
			}
			AppUtils.log("https://api.weibo.com/2/users/show.json----->");
			AppUtils.log(authResult);
			org.solmeto.common.SolmeToApi.weiboUid = authResult.optString("id") + "sw";
			org.solmeto.common.SolmeToApi.weiboName = authResult.optString("name");
			org.solmeto.common.SolmeToApi.avatarHd = authResult.optString("avatar_hd");
					
			try {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("access_token", owner.accessToken);
				Connection conn = Jsoup.connect(org.solmeto.common.SolmeToApi.appContext.getString(R.string.weibo_api_url) + "2/account/profile/email.json").data(params).ignoreContentType(true).maxBodySize(0).timeout(0);
				authResult = new JSONObject(JSONValue.parseWithException(conn.get().text()).toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			AppUtils.log("https://api.weibo.com/2/account/profile/email.json----->");
	        AppUtils.log(authResult);
			String weiboEmail = authResult.optString("email");
			AppUtils.log("email" + weiboEmail);
			System.out.println("email" + weiboEmail);
			// The login email is built from the suffixed Weibo uid, not from weiboEmail, so a
			// given Weibo id always maps to the same login email.
			org.solmeto.common.SolmeToApi.loginEmail = org.solmeto.common.SolmeToApi.weiboUid + "@gmail.com";
			
			// The state from checkEmail picks the branch: 1 calls registerUser, -2 calls
			// loginUser, and anything else reports failure.
			String state = org.solmeto.common.SolmeToApi.checkEmail(org.solmeto.common.SolmeToApi.loginEmail);
			AppUtils.log("state:" + state);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("uID", weiboEmail);
			if(state.equals("1")) {
				AppUtils.log("微博注册");
				// Both branches derive the password from loginEmail with the same generatePassword
				// call and length 32.
				String password = AppUtils.generatePassword(org.solmeto.common.SolmeToApi.loginEmail, 32);
				org.solmeto.common.SolmeToApi.registerUser(org.solmeto.common.SolmeToApi.loginEmail, password);
				org.solmeto.common.SolmeToApi.userNickname = org.solmeto.common.SolmeToApi.weiboName;
				org.solmeto.common.SolmeToApi.userAvatar = org.solmeto.common.SolmeToApi.avatarHd;
				
				// The new account's profile takes the Weibo name and avatar, keyed by
				// currentUserId as it stands after registerUser.
				params.put("uID", org.solmeto.common.SolmeToApi.currentUserId);
				params.put("nickname", org.solmeto.common.SolmeToApi.userNickname);
				params.put("avatar", org.solmeto.common.SolmeToApi.userAvatar);
				params.put("email", org.solmeto.common.SolmeToApi.loginEmail);
				org.solmeto.common.SolmeToApi.updateUserInfo(params);
				owner.handler.sendEmptyMessage(0);
			} else if(state.equals("-2")) {
				AppUtils.log("微博登录");
				String password = AppUtils.generatePassword(org.solmeto.common.SolmeToApi.loginEmail, 32);
				// loginUser must return the string true; any other reply sends failure and ends
				// the thread.
				if (!"true".equals(org.solmeto.common.SolmeToApi.loginUser(org.solmeto.common.SolmeToApi.loginEmail, password))) {
					owner.handler.sendEmptyMessage(1);
					return;
				}
				params.put("uID", org.solmeto.common.SolmeToApi.currentUserId);
				// After login, messages are loaded for the current user before success is
				// reported.
				org.solmeto.common.SolmeToApi.loadMessages(params);
				owner.handler.sendEmptyMessage(0);
			} else {
				//登录失败
				owner.handler.sendEmptyMessage(1);
			}
		} else {
			//登录失败 session过期
			owner.handler.sendEmptyMessage(1);
		}  
	}
}
