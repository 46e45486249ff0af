/*
 * Holds one message parsed from JSON: its id, text, sender, recipient and host ids, a
 * display-formatted date, and the sender's nickname and avatar. Getters and setters cover every
 * field except toId, and the empty constructor leaves all fields null for the setters to fill in.
 */
package org.solmeto.model;

import org.json.JSONObject;
import org.solmeto.common.AppUtils;

public class Message2 {
	String id;
	String content;
	String fromId;
	String toId;
	String hostId;
	String commitDate;
	
	String nickname;
	String avatar;
	
	public Message2(){}
	
	/**
	 * Each field comes from its key with optString, so missing keys give empty strings rather than
	 * null.
	 */
	public Message2(JSONObject object)
	{
		id = object.optString("id");
		content = object.optString("content");
		fromId = object.optString("fromID");
		toId = object.optString("toID");
		hostId = object.optString("hostID");
		commitDate = object.optString("commitDate");
		try {
			// The date is parsed with AppUtils.serverDateFormat and then formatted again. If either step
			// throws, commitDate keeps the raw server text.
			commitDate = AppUtils.formatDate(AppUtils.parseDate(AppUtils.serverDateFormat, commitDate));
		} catch (Exception e) {
			e.printStackTrace();
		}
		nickname = object.optString("nickname");
		avatar = object.optString("avatar");
	}


	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFromId() {
		return fromId;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	public String getHostId() {
		return hostId;
	}

	public void setHostId(String hostId) {
		this.hostId = hostId;
	}

	public String getCommitDate() {
		return commitDate;
	}

	/**
	 * Stores the text as given; unlike the JSON constructor, it does no date reformatting.
	 */
	public void setCommitDate(String commitDate) {
		this.commitDate = commitDate;
	}
}
