/*
 * Holds one comment parsed from JSON, with its date reformatted for display, a fallback nickname,
 * and a liked flag kept on the device instead of taken from the server. The flag lives in the
 * skiblab_setting preferences under the class name plus the id, read at construction by isLiked
 * and written by markLiked.
 */
package org.solmeto.model;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;

public class Comment {
	
	public String id;
	public String commitDate;
	public String content;
	public String likeCount;
	public boolean liked = false;
	
	public String nickname;
	public String avatar;
	public String fromId;
	
	public boolean visible = true;
	
	public Comment(){}
	
	public Comment(JSONObject json)
	{
		this.id = json.optString("id");
		this.commitDate = json.optString("commitDate");
		try {
			// If parsing or formatting throws, commitDate keeps the raw server text.
			this.commitDate = AppUtils.formatDate(AppUtils.parseDate(AppUtils.serverDateFormat, this.commitDate));
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.content = json.optString("content");
		this.likeCount = json.optString("likeCount");
		this.avatar = json.optString("avatar");
		this.nickname = json.optString("nickname");
		this.fromId = json.optString("fromID");
		if(this.nickname.isEmpty()) this.nickname = "匿名用户";
		
		// Needs SolmeToApi.appContext to be set before any comment is parsed.
		this.liked = this.isLiked();
	}
	
	/**
	 * For a Comment with id 42 the key is org.solmeto.model.Comment#42; because getClass() is
	 * used, a ReplyComment with the same id reads and writes a separate key.
	 */
	boolean isLiked() {
		SharedPreferences p = SolmeToApi.appContext.getSharedPreferences("skiblab_setting", Context.MODE_PRIVATE);
		boolean liked = p.getBoolean(this.getClass().getName() + "#" + this.id, false);
		return liked;
	}
	
	public void markLiked() {
		SharedPreferences p = SolmeToApi.appContext.getSharedPreferences("skiblab_setting", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = p.edit();
		e.putBoolean(this.getClass().getName() + "#" + this.id, true);
		// commit writes synchronously, so a later isLiked on any instance with this id and class
		// returns true.
		e.commit();
	}
	
	@Override
	public String toString(){
		return "id:" + this.id + "\ncontent:" + this.content + "\nlike:" + this.likeCount;
	}

}
