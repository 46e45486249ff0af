/*
 * One element of a journal page, read from JSON with its image URL, text, layout box, layer and
 * button fields. Journal groups these elements by page.
 */
package org.solmeto.model;

import android.util.Log;

import org.json.JSONObject;

public class JournalElement {
	String name;
	public String page;

	/**
	 * @return the pageSuffix
	 */
	public String getPageSuffix() {
		return pageSuffix;
	}

	String pageSuffix;
	String buttonEffect;
	public String buttonData;
	String type;
	String imageUrl;
	String text;
	int left, top, width, height, layer;
	boolean isButton = false;

	public String getName() {
		return name;
	}

	public String getPage() {
		return page;
	}

	public String getButtonEffect() {
		return buttonEffect;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getLeft() {
		return left;
	}

	public int getTop() {
		return top;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getLayer() {
		return layer;
	}

	public boolean isButton() {
		return isButton;
	}

	JournalElement() {

	}

	public JournalElement(JSONObject j) {

		// A null object leaves every field unset, page included, so Journal files the element
		// under a null key.
		if (j == null) {
			Log.i("journal content", "json object is null!");
			return;
		}

		this.name = j.optString("name");
		this.page = j.optString("page");
		
		// A page may carry a suffix after "@@". "a@@b" becomes page "a" with suffix "b". A
		// trailing "@@" is removed first, so "a@@b@@" gives the same result and "a@@" gives page
		// "a" with no suffix. Only the first two parts are kept.
		if (this.page.endsWith("@@")){
			this.page = page.substring(0, page.lastIndexOf("@@"));
		}
		
		if (this.page.contains("@@")) {
			String[] pd = this.page.split("@@");
			this.pageSuffix = pd[1];
			this.page = pd[0];
		}

		this.buttonEffect = j.optString("buttonEffect");
		this.buttonData = j.optString("buttonData");
		this.type = j.optString("type");
		this.imageUrl = j.optString("imageUrl");
		this.text = j.optString("text");
		this.layer = j.optInt("layer");
		// Only the exact string "1" makes the element a button.
		this.isButton = j.optString("isButton").equals("1");

		this.left = j.optInt("");
		this.top = j.optInt("");
		this.width = j.optInt("width");
		this.height = j.optInt("height");
	}
}
