/*
 * Holds a brand parsed from JSON, where a missing brandID reads as 0 and a missing text key as an
 * empty string; the empty constructor leaves every field at its default.
 */
package org.solmeto.model;

import org.json.JSONObject;

public class Brand {

	int id;
	String name;
	String priceLevel;
	String original;
	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Brand(){}
	
	public Brand(JSONObject object)
	{
		id = object.optInt("brandID");
		name = object.optString("brandName");
		priceLevel = object.optString("priceLevel");
		original = object.optString("original");
	}

}
