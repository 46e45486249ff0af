/*
 * Collects app usage events for one session, keeps them on the device through AppUtils, rebuilds
 * them with load and sends them with upload on a background thread. Each addEvent saves the whole
 * record right away. toString builds the JSON text with the UserID, AppVersion, IsFirstLaunch,
 * Date, DateSince1970, Client and Event keys.
 */
package org.solmeto.model;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.simple.JSONValue;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;

//UAR 数据记录
public class UsageRecord {
	
	/**
	 * A new record starts with one SolmeToLaunch event. It reads first_home from skiblab_setting,
	 * defaulting to true, and needs SolmeToApi.appContext to be set.
	 */
	public UsageRecord(){
		client = "Android";
		appVersion = SolmeToApi.appVersion;
		userId = SolmeToApi.currentUserId;
		events = new ArrayList<Event>();
		events.add(new Event("SolmeToLaunch", ""));
		this.timestamp = System.currentTimeMillis();
		this.date = AppUtils.formatDate(AppUtils.serverDateFormat, this.timestamp);
		this.firstLaunch = SolmeToApi.appContext.getSharedPreferences("skiblab_setting", 
				Context.MODE_PRIVATE).getBoolean("first_home", true);
	}
	
	/**
	 * Returns null when nothing is stored. Otherwise the date, timestamp, first-launch flag and
	 * events come from storage, replacing the fresh launch event, while client, version and user
	 * id stay current.
	 */
	public static UsageRecord load(){
		UsageRecord record = new UsageRecord();
		JSONObject json = AppUtils.loadRecord(SolmeToApi.appContext);
		if(json!=null){
			record.date = json.optString("Date");
			record.timestamp = json.optLong("DateSince1970");
			// toString writes this flag as the text true or false, which optBoolean reads back.
			record.firstLaunch = json.optBoolean("IsFirstLaunch");
			JSONArray eJSON = json.optJSONArray("Event");
			record.events = new ArrayList<Event>();
			for(int i = 0; i < eJSON.length(); i++){
				JSONObject ejson = eJSON.optJSONObject(i);
				Event e = new Event(ejson);
				record.events.add(e);
			}
		}else{
			return null;
		}
		return record;
	}
	
	
	public void addEvent(Event event){
		events.add(event);
		save();
	}
	
	public void save(){
		AppUtils.saveRecord(this, SolmeToApi.appContext);
	}
	
	/**
	 * Returns at once; UploadTask on the new thread decides the outcome.
	 */
	public void upload(){
		Thread worker = new Thread(new UploadTask(this));
		worker.start();
	}
	
	@Override
	public String toString(){
		JSONObject json = new JSONObject();
		try {
			json.put("UserID", userId);
			json.put("AppVersion", appVersion);
			json.put("IsFirstLaunch", firstLaunch + "");
			json.put("Date", date);
			json.put("DateSince1970", timestamp + "");
			json.put("Client", client);
			JSONArray arr = new JSONArray();
			for(Event e : events)
			{
				// A failure here skips the Event key while the other keys stay.
				arr.put(new JSONObject(JSONValue.parseWithException(e.toString()).toString()));
			}
			json.put("Event", arr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String output = null;
		try{
			output = json.toString();
		}catch(Exception e){
			e.printStackTrace();
		}
		return output;
	}
	
	public String toPrettyString(){
		String output = null;
		try{
			// Reparses toString's output and indents it four spaces; returns null on any failure.
			output = (new JSONObject(JSONValue.parseWithException(this.toString()).toString())).toString(4);
		}catch(Exception e){
			e.printStackTrace();
		}
		return output;
	}

	String client;
	String appVersion;
	String userId;
	ArrayList<Event> events;
	String date;
	long timestamp;
	boolean firstLaunch;
}
