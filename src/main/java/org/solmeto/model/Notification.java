/*
 * Holds one notification parsed from JSON, with its date reformatted for display and a read flag
 * supplied by the caller.
 */
package org.solmeto.model;

import org.json.JSONObject;
import org.solmeto.common.AppUtils;

public class Notification {
	String id;
	String content;
	String userId;
	String fromUserId;
	String extra;
	String type;
	String date;
	/**
	 * Public, so callers can change it after construction; isRead returns its current value.
	 */
	public boolean read = false;
	
	/**
	 * read is taken from the argument, not the JSON; missing keys give empty strings.
	 */
	public Notification(JSONObject object, boolean read){
		this.id = object.optString("id");
		this.content = object.optString("content");
		this.userId = object.optString("userID");
		this.fromUserId = object.optString("fromUserID");
		this.extra = object.optString("extra");
		this.type = object.optString("type");
		this.date = object.optString("date");
		
		try {
			// The date is parsed with AppUtils.serverDateFormat and formatted again. If that throws,
			// date keeps the raw server text.
			this.date = AppUtils.formatDate(AppUtils.parseDate(AppUtils.serverDateFormat, this.date));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		this.read = read;
	}

	public String getId() {
		return id;
	}

	public boolean isRead() {
		return read;
	}

	public String getContent() {
		return content;
	}

	public String getExtra() {
		return extra;
	}

	public String getType() {
		return type;
	}

	public String getDate() {
		return date;
	}
	
	
	

}
