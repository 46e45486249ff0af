/*
 * Holds one answer option parsed from JSON and can link it to the Suggestion that its pID names.
 */
package org.solmeto.model;

import java.util.ArrayList;

import org.json.JSONObject;

public class Option {
	
	public int id;
	public String content;
	public String label;
	public Suggestion target;
	public String parentId;
	public String jump;
	
	public Option(){}
	
	/**
	 * Compares parentId with each suggestion id as text, so "7" matches id 7; the first match
	 * wins, and no match leaves target unchanged.
	 */
	public void bindTarget(ArrayList<Suggestion> suggestions){
		for(Suggestion s : suggestions){
			if(parentId.equals(s.id + "")){
				this.target = s;
				break;
			}
		}
	}
	
	public Option(JSONObject object){
		this.id = object.optInt("aID");
		this.content = object.optString("content");
		this.label = object.optString("label");
		this.parentId = object.optString("pID");
		this.jump = object.optString("jump");
	}

}
