/*
 * Builds one day's entry from JSON: ids, a full image URL, the advisor name, a like flag, and a
 * list of content items chosen by the keys of the content object. Each tip, recommend or advice
 * key becomes its own DailyContent subclass with a subtitle naming the advisor.
 */
package org.solmeto.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;

public class Daily {
	
	public String dailyId;
	public String userId;
	public String date;
	public String image;
	public String advisorName;
	public Weather weather;
	public boolean liked = false;
	
	public ArrayList<DailyContent> items;
	
	public Daily()
	{
		this.items = new ArrayList<DailyContent>();
	}
	
	public Daily(JSONObject json)
	{
		this.dailyId = json.optString("daily_id");
		this.userId = json.optString("userID");
		// The date is always today's, not a value from the JSON.
		this.date = AppUtils.today();
		this.image = SolmeToApi.imageBaseUrl + json.optString("image");
		try
		{
			// A missing advisor object makes optJSONObject return null, the call throws, and
			// advisorName stays null.
			this.advisorName = json.optJSONObject("advisor").optString("advisorName");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Only the exact text "1" counts as liked.
		this.liked = json.optString("like").equals("1");
		
		this.items = new ArrayList<DailyContent>();
		JSONObject content = json.optJSONObject("content");
		JSONArray keys = content == null ? null : content.names();
		// Keys are matched ignoring case, in the order names() returns them; unknown keys add
		// nothing, and a missing or empty content object leaves items empty.
		for(int i=0; keys != null && i< keys.length(); i++)
		{
			String key = keys.optString(i);
			if(key.equalsIgnoreCase("tip")){
				DailyContent item = new TipsContent(content.optJSONObject(key));
				item.subtitle = "from " + this.advisorName;
				this.items.add(item);
			}
			else if(key.equalsIgnoreCase("recommend")){
				DailyContent item = new DailyProductContent(content.optJSONObject(key));
				this.items.add(item);
				item.subtitle = "from " + this.advisorName;
			}
			else if(key.equalsIgnoreCase("advice")){
				DailyContent item = new DisabledDailyContent(content.optJSONObject(key));
				this.items.add(item);
				item.subtitle = "from " + this.advisorName;
			}
		}
	}
	
	@Override
	public String toString(){
		return "Daily [id=" + this.dailyId + ", user_id=" + this.userId + ", date=" + this.date
				+ ", image=" + this.image + ", advisor_name=" + this.advisorName
				+ ", liked=" + this.liked + "]";
	}

}
