/*
 * Holds a user's account and profile fields parsed from JSON, with getters for some of them and a
 * toString that lists the text fields.
 */
package org.solmeto.model;

import org.json.JSONObject;

public class UserInfo {
	String username;
	String loginTime;
	String lastLoginIp;
	String email;
	String uid;
	String registerIp;
	String registerTime;
	String lastLoginTime;
	String nickname;
	String avatar;
	
	String problem;

	String preference;
	
	public boolean dailySubscribed = false;
	
	
	public String getPreference() {
		return preference;
	}

	public String getProblem() {
		return problem;
	}

	public String getNickname() {
		return nickname;
	}
	
	/**
	 * Every key is read with optString, so missing keys give empty strings; key spellings such as
	 * uID, lastLoginIP and registerIP must match the server's.
	 */
	public UserInfo(JSONObject json) {
		this.username = json.optString("username");
		this.loginTime = json.optString("loginTime");
		this.lastLoginIp = json.optString("lastLoginIP");
		this.email = json.optString("email");
		this.uid = json.optString("uID");
		this.avatar = json.optString("avatar");
		this.preference = json.optString("preference");
		// Subscribed only when the value is exactly "1".
		this.dailySubscribed = json.optString("dailySubscribed").equals("1");
		this.problem = json.optString("problem");
		this.registerIp = json.optString("registerIP");
		this.registerTime = json.optString("registerTime");
		this.lastLoginTime = json.optString("lastLoginTime");
		this.nickname = json.optString("nickname");
	}


	public String getAvatar() {
		return avatar;
	}

	public String getUid() {
		return uid;
	}
	
	

	/**
	 * Lists every String field and leaves out dailySubscribed; some labels, such as uID and
	 * nickName, differ from the field names.
	 */
	@Override
	public String toString() {
		return "UserInfo [username=" + username + ", loginTime=" + loginTime
				+ ", lastLoginIP=" + lastLoginIp + ", email=" + email
				+ ", uID=" + uid + ", registerIP=" + registerIp
				+ ", registerTime=" + registerTime + ", lastLoginTime="
				+ lastLoginTime + ", nickName=" + nickname + ", avatar="
				+ avatar + ", problem=" + problem + ", preference=" + preference
				+ "]";
	}
	
}
