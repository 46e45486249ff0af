/*
 * Simple id and name pair read from a JSON object and exposed through getters.
 */
package org.solmeto.model;

import org.json.JSONObject;

public class NameValue {
	String id;
	String name;
	
	public NameValue(JSONObject obj) {
		id=obj.optString("");
		name=obj.optString("name");
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	
}
