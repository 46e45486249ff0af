/*
 * Comment subclass that also records an integer type, which is -1 when missing or not numeric.
 */
package org.solmeto.model;

import org.json.JSONObject;

public class TypedContent extends Comment {
	
	public int type = -1;
	
	public TypedContent() {
	
	}
	
	public TypedContent(JSONObject obj) {
		super(obj);
		this.type = obj.optInt("type", -1);
	}
}
