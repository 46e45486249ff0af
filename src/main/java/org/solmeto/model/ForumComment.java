/*
 * Forum comment model filled from server JSON. likeCount defaults to 0, and the commit date is
 * reformatted for display.
 */
package org.solmeto.model;

import org.json.JSONObject;
import org.solmeto.common.AppUtils;

public class ForumComment {
	public String id;
	public String fromId;
	public String discussId;
	public String content;
	public String commitDate;
	public String nickname;
	public String avatar;

	public int likeCount;

	public ForumComment(JSONObject obj) {

		this.id = obj.optString("");
		this.fromId = obj.optString("fromID");
		this.discussId = obj.optString("discussID");
		this.content = obj.optString("content");
		this.nickname = obj.optString("nickname");
		this.avatar = obj.optString("avatar");

		this.likeCount = obj.optInt("likeCount", 0);

		this.commitDate = obj.optString("commitDate");

		// If the server date cannot be parsed, the exception is printed and commitDate keeps the
		// raw server string.
		try {
			this.commitDate = AppUtils.formatDate(AppUtils.parseDate(AppUtils.serverDateFormat, commitDate));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public ForumComment() {
	}
}
