/*
 * Daily content item that adds nothing to DailyContent; its JSON constructor leaves all parsing to
 * the base class.
 */
package org.solmeto.model;

import org.json.JSONObject;

public class DailyArticleContent extends DailyContent {
	
	public DailyArticleContent() {
		
	}
	
	public DailyArticleContent(JSONObject json) {
		super(json);
	}
	
}
