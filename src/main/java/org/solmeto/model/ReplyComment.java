/*
 * A Comment whose two constructors both hide it by setting visible false after Comment's own
 * setup.
 */
package org.solmeto.model;

import org.json.JSONObject;

public class ReplyComment extends Comment{
	
	public ReplyComment() {
		super();
		this.visible = false;
	}
	public ReplyComment(JSONObject json) {
		super(json);
		this.visible = false;
	}

}
