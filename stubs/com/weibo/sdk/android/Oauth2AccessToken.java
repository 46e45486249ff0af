// Stand-in for the Weibo SDK's access token (com.weibo.sdk.android.Oauth2AccessToken): a token and the
// time it expires (expiresIn seconds from now).
package com.weibo.sdk.android;

import android.text.TextUtils;

public class Oauth2AccessToken {

	private final String token;
	private long expiresTime;

	public Oauth2AccessToken(String token, String expiresIn) {
		this.token = token;
		if (!TextUtils.isEmpty(expiresIn) && !expiresIn.equals("0")) {
			expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
		}
	}

	public boolean isSessionValid() {
		return !TextUtils.isEmpty(token) && expiresTime != 0 && System.currentTimeMillis() < expiresTime;
	}

	public String getToken() {
		return token;
	}

	public long getExpiresTime() {
		return expiresTime;
	}
}
