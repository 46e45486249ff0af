/*
 * Builds a question from JSON: its id, text and type, a jump table parsed from the Sequence
 * string, and an array of Answer objects from the Answers list.
 */
package org.solmeto.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 问题类，每个问题对象带有问题的种类信息和跳转题目的信息
 *
 */
public class Question {
	String id;
	String content;
	String type;
	Answer[] answers;
	/**
	 * 问题的跳转信息，解析后以哈希表保存
	 */
	String sequence;
	HashMap sequenceMap = null;
	
	public Question(JSONObject json){
		if(json != null){
			this.id = json.optString("QID");
			this.content = json.optString("QContent");
			this.type = json.optString("Type");
			/**
			 * 打开JSON对象中的sequence数据，构造成哈希表数据
			 */
			this.sequence = json.optString("Sequence");
			this.sequenceMap = new HashMap();
			//由@@分开
			String[] jumpSequences = this.sequence.split("@@");
			for(String jumpSequence : jumpSequences){
				try{
					//由::分开，前者为键，后者为值
					this.sequenceMap.put(jumpSequence.split("::")[0], jumpSequence.split("::")[1]);
				}catch(Exception e){
					e.printStackTrace();
				}				
			}
			
			JSONArray jsonArray = json.optJSONArray("Answers");
			if(jsonArray == null){
				Log.i("journal", "json array is null!");
				// Returning here leaves answers null while the jump table is already built.
				return;
			}
			List<Answer> answer = new ArrayList<Answer>();
			for(int i=0;i<jsonArray.length();i++){
				JSONObject aJSON = jsonArray.optJSONObject(i);
				// A non-object element gives null, and that Answer then keeps null fields.
				Answer anAnswer = new Answer(aJSON);
				answer.add(anAnswer);
			}
			this.answers = answer.toArray(new Answer[0]);
		}else{
			Log.i("Question", "json object is null!");
		}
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

	public Answer[] getAnswers() {
		return answers;
	}

	public HashMap getSequenceMap() {
		return sequenceMap;
	}

}
