/*
 * Holds a question node parsed from JSON and fills its option list by matching the @@-separated
 * ids in aID against given Option objects.
 */
package org.solmeto.model;

import java.util.ArrayList;

import org.json.JSONObject;

public class QuestionNode {
	
	public String questionId;
	String[] optionIds = null;
	public ArrayList<Option> options;
	public String content;
	
	public boolean multi;
	public String jump;
	
	public QuestionNode(){}
	
	/**
	 * Appends options in aID order, one per id; ids with no match are skipped, and each call
	 * appends again.
	 */
	public void bindOptions(ArrayList<Option> options){
		for(String oid : optionIds){
			for(Option op : options){
				if(oid.equals(op.id + "")){
					this.options.add(op);
					break;
				}				
			}
		}
	}
	
	public QuestionNode(JSONObject object){
		this.questionId = object.optString("qID");
		String aid = object.optString("aID");
		if(aid != null){
			// For example, 3@@5 gives ids 3 and 5; an empty aID gives one empty id that matches
			// nothing.
			this.optionIds = aid.split("@@");
		}
		this.multi = object.optString("is_multi").equals("1");
		this.content = object.optString("content");
		this.jump = object.optString("jump");
		this.options = new ArrayList<Option>();
	}

}
