/*
 * Holds one answer choice read from a JSON object's AID, AContent and AType strings, each empty
 * when its key is missing; a null object only logs and leaves all three fields null.
 */
package org.solmeto.model;

import android.util.Log;

import org.json.JSONObject;

/**
 * 问题对应的选项的数据对象
 *
 */
public class Answer {
	String id;
	String content;
	String type;
	
	public Answer(JSONObject json){
		if(json == null)
		{
			Log.i("Answer", "json object is null!");
			return;
		}
		this.id = json.optString("AID");
		this.content = json.optString("AContent");
		this.type = json.optString("AType");
	}

	public String getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	public String getType() {
		return type;
	}

}
