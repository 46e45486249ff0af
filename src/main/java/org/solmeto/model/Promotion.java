/*
 * Holds a promotion's texts, link, image URL and date range, all parsed from JSON.
 */
package org.solmeto.model;

import org.json.JSONObject;

public class Promotion {
	
	String title;
	String description;
	public String url;
	public String imageUrl;
	String beginDate;
	String endDate;
	boolean activated = false;
	
	public Promotion(){}
	
	public Promotion(JSONObject promotion) {
		this.title = promotion.optString("title");
		this.description = promotion.optString("des");
		this.url = promotion.optString("url");
		this.imageUrl = promotion.optString("imageUrl");
		this.beginDate = promotion.optString("begin");
		this.endDate = promotion.optString("end");
		// Active only when isActivated reads as the number 1; a missing key gives 0, so false.
		this.activated = promotion.optInt("isActivated")==1;
	}
	

}
