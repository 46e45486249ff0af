/*
 * Daily item parsed like any other but marked as not enabled once the base constructor has run.
 */
package org.solmeto.model;

import org.json.JSONObject;

public class DisabledDailyContent extends DailyContent {
	
	public DisabledDailyContent() {

	}
	
	public DisabledDailyContent(JSONObject obj) {
		super(obj);
		this.enabled = false;
	}
}
