/*
 * Base model for a daily feed item. The JSON constructor copies a few string fields and joins the
 * image base URL onto the icon path. The enabled, collapsible and shareable flags start true, and
 * subclasses switch them off as needed.
 */
package org.solmeto.model;

import android.content.Context;

import org.json.JSONObject;
import org.solmeto.common.SolmeToApi;

public class DailyContent {
	public String id;
	public String dailyId;
	public String content;
	public String icon;

	public String caption;
	public String name;
	public String title;
	public String subtitle;
	public boolean enabled = true;
	public boolean collapsible = true;
	public boolean shareable = true;
	
	/**
	 * Hook called when the item is shown. It does nothing here, and DailyProductContent overrides
	 * it.
	 */
	public void onShow(Context ctx) {

	}

	public DailyContent() {

	}

	public DailyContent(JSONObject obj) {
		id = obj.optString("");
		dailyId = obj.optString("daily_id");
		content = obj.optString("content");
		// If the icon field is missing, icon is just the bare base URL.
		icon = SolmeToApi.imageBaseUrl + obj.optString("icon");
	}

	public String toString() {
		return "DailyContent [id=" + id + ", daily_id=" + dailyId + ", content=" + content + ", icon=" + icon + "]";
	}

}
