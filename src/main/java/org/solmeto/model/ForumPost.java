/*
 * Forum post model built from JSON: it gathers image strings from the "imgs" array and copies the
 * text fields.
 */
package org.solmeto.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ForumPost {

	public ArrayList images;
	
	public String id;
	public String title;
	public String content;
	public String pid;
	public String userId;
	public String time;
	public String forumUrl;
	public String userName;

	public ForumPost(JSONObject obj) {
	
		images=new ArrayList();
		JSONArray arr=obj.optJSONArray("imgs");
		// A missing or non-array "imgs" leaves images empty rather than null.
		for(int i=0;arr!=null && i<arr.length();i++){
			images.add(arr.optString(i));
		}
	
		this.id=obj.optString("");
		this.title=obj.optString("title");
		this.content=obj.optString("content");
		this.pid=obj.optString("pid");
		this.userId=obj.optString("userID");
		this.time=obj.optString("time");
		// Set to the same fixed value for every post rather than read from the JSON.
		this.forumUrl="http://forum.example/forum.php?mod=viewthread&tid=1&extra=";
		this.userName=obj.optString("user_name");		
	}

	public ForumPost() {
	}
}
