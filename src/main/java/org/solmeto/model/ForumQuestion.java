/*
 * Forum question model built from server JSON. It copies the text fields, reformats the commit
 * date and reads the counts with a default of 0. It also turns "tags" into a list of strings,
 * whichever form the server sends.
 */
package org.solmeto.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.solmeto.common.AppUtils;

public class ForumQuestion {
	public ArrayList tags;
	
	public String id;
	public String fromId;
	public String content;
	public String commitDate;
	public String title;
	public String nickname;
	public String avatar;
	public int viewCount;
	public int answerCount;

	public ForumQuestion(JSONObject obj) {
		this.id = obj.optString("");
		this.fromId = obj.optString("fromID");
		this.content = obj.optString("content");
		this.title = obj.optString("title");
		this.nickname = obj.optString("nickname");
		this.avatar = obj.optString("avatar");
    	this.commitDate = obj.optString("commitDate");
    	
        // On a date parse failure the raw server string is kept.
        try {
      		this.commitDate = AppUtils.formatDate(AppUtils.parseDate(AppUtils.serverDateFormat, commitDate));
	 		} catch (Exception e) {
	 			e.printStackTrace();
	 		}

		this.viewCount = obj.optInt("viewCount", 0);
		this.answerCount = obj.optInt("answerCount", 0);
		
		// tags may arrive as an array or as one string; any other type, or no tags at all, leaves
		// the list empty. For example ["dry","","oily"] gives [dry, oily], and " acne " gives
		// [acne].
		this.tags=new ArrayList();		
		Object rawTags=obj.opt("tags");
		if(rawTags instanceof JSONArray){
			JSONArray arr=(JSONArray)rawTags;
			for(int i=0;i<arr.length();i++){
				String tag=arr.optString(i);
				if(tag.isEmpty())continue;
				this.tags.add(tag);
			}
		}else if(rawTags instanceof String){
			String tag=rawTags.toString().trim();
			if(!tag.isEmpty()){
				this.tags.add(tag);
			}
		}	
	}

	/**
	 * Creates the list here too, so tags is non-null after either constructor.
	 */
	public ForumQuestion() {
		this.tags=new ArrayList();	
	}
}
