/*
 * Ingredient model that keeps its attributes as strings in one map under short internal keys,
 * filled from several alternative server field names. Other models build it from JSON and read
 * values back through get. mergeFrom combines two records, and showDetail opens a dialog for the
 * ingredient and records the view.
 */
package org.solmeto.model;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;
import org.solmeto.R;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.product.ProductDialog;

public class Ingredient implements Serializable {

	/**
	 * Only String values ever go in, which lets get cast without checking.
	 */
	private HashMap values = new HashMap();

	public Ingredient(JSONObject json) {

		// Any exception stops the filling and is only printed, so a null json gives an empty
		// ingredient. Where several source fields map to one key, the later check wins: with both
		// "cName" and "nameCn", name takes nameCn's value, and a plain "name" field overrides
		// both.
		try {

			if (json.has("ingreID"))
				values.put("id", json.optString("ingreID"));
			if (json.has(""))
				values.put("", json.optString(""));

			if (json.has("cName"))
				values.put("name", json.optString("cName"));
			if (json.has("nameCn"))
				values.put("name", json.optString("nameCn"));

			if (json.has("eName"))
				values.put("nameEn", json.optString("eName"));
			if (json.has("nameEn"))
				values.put("nameEn", json.optString("nameEn"));

			if (json.has("des"))
				values.put("desc", json.optString("des"));
			if (json.has("ingreDes"))
				values.put("desc", json.optString("ingreDes"));

			if (json.has("ingreIndex"))
				values.put("index", json.optString("ingreIndex"));
			if (json.has("isActive"))
				values.put("active", json.optString("isActive"));
			if (json.has("category"))
				values.put("cate", json.optString("category"));

			if (json.has("label"))
				values.put("label", json.optString("label"));

			if (json.has("problem"))
				values.put("problem", json.optString("problem"));
			if (json.has("effect"))
				values.put("effect", json.optString("effect"));
			if (json.has("name"))
				values.put("name", json.optString("name"));

			if (json.has("mechanism"))
				values.put("mechanism", json.optString("mechanism").replace("$$", "").replace("@@", "")); // strip $$ and @@ markers
			if (json.has("power"))
				values.put("power", json.optString("power"));

			if (json.has(""))
				values.put("", json.optString("").replace("$$", "").replace("@@", "")); // strip $$ and @@ markers

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public Ingredient() {
	}

	/**
	 * Copies every entry of the other ingredient onto this one, replacing values for keys they
	 * share.
	 */
	public void mergeFrom(Ingredient i) {
		this.values.putAll(i.values);
	}

	public String toString() {
    	return values.get("id") + "\n" + values.toString();
	}
	
	@Override
	public boolean equals(Object obj) {
		// Equal when both value maps hold the same keys and values; the size check only lets a
		// mismatch return early.
		if (obj instanceof Ingredient) {
			Ingredient i = (Ingredient) obj;
			
			if (values.size() == i.values.size())
				return values.equals(i.values);
			else {
				return false;
			}
		} else
			return false;
	} 

	/**
	 * Returns null for a key that was never set.
	 */
	public String get(String key) {

		if (values == null) {
			System.err.println("");
			return null;
		} else
			return (String) values.get(key);
	}
	
	public void put(String key, String value) {
		if (values == null) {
			System.err.println("");
			return;
		}
		
		values.put(key, value);
	}
	
	public String getName() {
		String name = get("name");
		if (name.indexOf("") > 0)
			name = name.substring(0, name.indexOf(""));
		return name;
	}

	/**
	 * Opens the detail dialog loaded with this ingredient and adds an event with its id to the
	 * session. It sends an analytics event only outside debug mode.
	 */
	public void showDetail(Context ctx) {
		// dialog theme resource
		ProductDialog dlg = new ProductDialog(ctx, R.style.ingre_info);

		dlg.show();
		dlg.loadProduct(this);

		SolmeToApi.session.addEvent(new Event("SolmeToIngredient", "", this.get("id")));

		if (!SolmeToApi.debugMode)
			// 友盟统计事件
			com.umeng.analytics.MobclickAgent.onEvent(ctx, "");

	}

}
