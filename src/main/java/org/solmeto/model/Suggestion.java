/*
 * Suggestion model read from JSON, with an item list that starts empty and is replaced as a whole
 * by setItems.
 */
package org.solmeto.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class Suggestion implements Serializable {

	public ArrayList items ;

	public int id;
	public String content;
	public String parentId;
	public String suggestion;
	public String detail;

	public Suggestion(JSONObject obj) {
		this.items=new ArrayList();
		this.id=obj.optInt("");
		this.content=obj.optString("content");
		this.parentId=obj.optString("parentID");
		this.suggestion=obj.optString("suggestion");
		this.detail=obj.optString("detail");
	}

	public Suggestion() {
		items = new ArrayList();
	}
	
	public void setItems(ArrayList items) {
		this.items = items;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Two suggestions are equal when their int ids match, whatever their other fields hold.
		if(obj instanceof Suggestion){
			Suggestion s = (Suggestion) obj;
			if(this.id == s.id){
				return true;
			}
		}
		return false;
	}
	
}
