/*
 * Subclass of Comment with no fields of its own; the JSON constructor passes straight to Comment.
 */
package org.solmeto.model;

import org.json.JSONObject;

public class PlainContent extends Comment {
	
	public PlainContent() {
	
	}
	
	public PlainContent(JSONObject obj) {
		super(obj);
	}
}
