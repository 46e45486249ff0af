/*
 * Journal type model read from JSON. It logs the raw object and joins the image base URL onto the
 * covers path.
 */
package org.solmeto.model;

import java.util.ArrayList;

import org.json.JSONObject;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.AppUtils;

public class JournalType {
	
	public static ArrayList cache = null;

	public String journalTypeId;
	public String covers;
	public String types;

	public JournalType() {
	}

	public String toString() {
		return "JournalType [jID=" + journalTypeId + ", covers=" + covers + ", types=" + types + "]";
	}

	public JournalType(JSONObject j) {
		// Null or JSON null input is logged and leaves every field null.
		if (j == null || j == JSONObject.NULL) {
			AppUtils.log("json object is null!");
			return;
		}
		
		AppUtils.log(j.toString());

		this.journalTypeId = j.optString("");
		this.covers = SolmeToApi.imageBaseUrl + j.optString("covers");
		this.types = j.optString("types");
	}

	/**
	 * @return the covers
	 */
	public String getCovers() {
		return covers;
	}

	/**
	 * @return the types
	 */
	public String getTypes() {
		return types;
	}
}
