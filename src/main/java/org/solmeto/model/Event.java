/*
 * Records one usage event with a type, subtype, optional key and time, either stamped now in
 * serverDateFormat or read back from stored JSON.
 */
package org.solmeto.model;

import org.json.JSONObject;
import org.solmeto.common.AppUtils;

public class Event {
	public String type;
	public String subType;
	public String date;
	public String key;
	public long timestamp;
		
	public Event(String type, String subType) {
		this.type = type;
		this.subType = subType;
		this.timestamp = System.currentTimeMillis();
		this.date = AppUtils.formatDate(AppUtils.serverDateFormat, this.timestamp);
	}
	
	public Event(String type, String subType, String key) {
		this(type, subType);
		this.key = key;
	}
	
	/**
	 * Reads the stored form; optLong also accepts the text number that toString writes for
	 * DateSince1970.
	 */
	public Event(JSONObject json){
		this.type = json.optString("Type");
		this.subType = json.optString("SubType");
		this.date = json.optString("Date");
		this.timestamp = json.optLong("DateSince1970");
		this.key = json.optString("Key");
	}
	
	@Override
	public String toString(){
		String s = null;
		// Date is not written, a null key is left out of the object, and any failure makes the
		// method return null.
		JSONObject json = new JSONObject();
		try {
			json.put("Type", this.type);
			json.put("SubType", this.subType);
			json.put("DateSince1970", this.timestamp + "");
			json.put("Key", this.key);
			s = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	
}
