/*
 * Holds weather data parsed from JSON, or placeholder values when none is available, and keeps the
 * most recently built object in the static instance.
 */
package org.solmeto.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Weather {
	public boolean loaded = true;
	public String province;
	public String city;
	public String icon;
	public String dayStatus;
	public String nightStatus;
	public String dayTemperature;
	public String nightTemperature;
	public String dayPower;
    public String nightPower;
	
	public ArrayList<String> tips;
	public String pollution;
	public String carWash;
	
	public static Weather instance;
	
	/**
	 * Placeholder weather: loaded is false, city and icon get fixed defaults, the other text
	 * fields are empty and province stays null.
	 */
	public Weather() {
		loaded = false;
		
		//缺省值
		city = "未知";
		icon = "3200";
		tips = new ArrayList<String>();
		pollution = "";
		carWash = "";
		this.nightPower = "";
		this.dayPower = "";
		this.nightTemperature = "";
		this.dayTemperature = "";
		this.nightStatus = "";
		this.dayStatus = "";
		instance = this;
	}
	
	public Weather(JSONObject json) {
		// Required keys use getString, so the first missing one throws, sets loaded false and
		// leaves that field and the ones after it null; fields read before it keep their values.
		try
		{
			this.city = json.getString("city");
			this.icon = json.getString("icon");
			this.dayStatus = json.getString("status1");
			this.nightStatus = json.getString("status2");
			this.dayTemperature = json.getString("temperature1");
			this.nightTemperature = json.getString("temperature2");
			this.dayPower = json.getString("power1");
			this.nightPower = json.getString("power2");
			this.province = json.optString("province");
			
			this.carWash = json.getString("zwx");
			this.pollution = json.getString("pollution");
			JSONArray tipsJSON = json.getJSONArray("content");
			this.tips = new ArrayList<String>();
			for(int i = 0; i < tipsJSON.length(); i++)
			{
				this.tips.add(tipsJSON.getString(i));
			}
		}
		catch(Exception e) {
			loaded = false;
		}
		// Set even when parsing failed.
		instance = this;
	}

}
