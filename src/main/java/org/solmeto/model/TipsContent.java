/*
 * Daily tips item parsed like DailyContent, but it cannot be collapsed and has the fixed title
 * "Tips".
 */
package org.solmeto.model;

import org.json.JSONObject;

public class TipsContent extends DailyContent {
	
	public TipsContent() {
	
	}
	
	public TipsContent(JSONObject obj) {
		super(obj);
		this.collapsible = false;
		this.title="Tips";
	}
}
