/*
 * Product model that turns server JSON into a string property map under short internal keys, read
 * back through get, plus ingredient objects. Ingredients come either as one object, taken as the
 * main ingredient, or as an array, from which the main one is chosen. A separate advanced list has
 * its duplicates removed. Any exception during filling is printed and stops further parsing,
 * keeping whatever was already set.
 */
package org.solmeto.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.AppUtils;

public class Product2 implements Serializable {

	/**
	 * Every value stored is a String, so get can cast directly.
	 */
	private HashMap props;

	public Ingredient mainIngredient = null;
	public Ingredient ingredientInfo = null;
	public ArrayList ingredients = new ArrayList();
	public ArrayList advancedIngredients = new ArrayList();

	public Product2(JSONObject json) {

		props = new HashMap();

		// A null json makes the first has call throw, leaving props empty and the ingredient
		// fields at their defaults.
		try {
			if (json.has("productID"))
				props.put("id", json.optString("productID"));
			else if (json.has("productID"))
				props.put("id", json.optString("productID"));
			else if (json.has(""))
				props.put("", json.optString(""));
			
			if (json.has("nameCn"))
				props.put("name", json.optString("nameCn"));
			if (json.has("nameEn"))
				props.put("nameEn", json.optString("nameEn"));
			if (json.has("price"))
				props.put("price", json.optString("price"));
			if (json.has("brandName"))
				props.put("brand", json.optString("brandName"));
			if (json.has("number"))
				props.put("commentCount", json.optString("number"));
			if (json.has("nickname"))
				props.put("comment_user", json.optString("nickname"));
			if (json.has("age"))
				props.put("comment_user_age", json.optString("age"));
			// The commit date is stored under both comment_date and commentDate. Each keeps the
			// raw server string if reformatting fails.
			if (json.has("commitDate")) {

				String commitDate = json.optString("commitDate");
				try {
					commitDate = AppUtils.formatDate(AppUtils.parseDate(AppUtils.serverDateFormat, commitDate));

				} catch (Exception e) {
					e.printStackTrace();
				}
				props.put("comment_date", commitDate);
			}
			if (json.has("commentCount"))
				props.put("comment_count", json.optString("commentCount"));
			if (json.has("latestComment"))
				props.put("comment_latest", json.optString("latestComment"));
			if (json.has("commitDate")) {
				String commentDate = json.optString("commitDate");
				try {
					commentDate = AppUtils.formatDate(AppUtils.parseDate(AppUtils.serverDateFormat, commentDate));

				} catch (Exception e) {
					e.printStackTrace();
				}
				props.put("commentDate", commentDate);
			}

			if (json.has(""))
				props.put("type", json.optString(""));
			if (json.has("effectShow"))
				props.put("effect", json.optString("effectShow"));

			if (json.has("form"))
				props.put("form", json.optString("form"));

			// A value for collect, heat and wish is stored even when the count field is missing,
			// so these keys exist whenever parsing gets this far.
			if (json.has("usingCount"))
				props.put("collect", json.optString("usingCount"));
			else
				props.put("collect", json.optString("0"));

			if (json.has("collection"))
				props.put("heat", json.optString("collection"));
			else
				props.put("heat", json.optString("0"));

			if (json.has("wishCount"))
				props.put("wish", json.optString("wishCount"));
			else
				props.put("wish", json.optString("0"));

			if (json.has("jdUrl"))
				props.put("url_jd", json.optString("jdUrl"));
			if (json.has("jmUrl"))
				props.put("url_jm", json.optString("jmUrl"));
			if (json.has("lfUrl"))
				props.put("url_lf", json.optString("lfUrl"));
			if (json.has("tmUrl"))
				props.put("url_tm", json.optString("tmUrl"));

			// picPath is the image base URL joined to the image path.
			if (json.has("image"))
				props.put("picPath", SolmeToApi.imageBaseUrl + json.optString("image"));

			if (json.has("description"))
				props.put("desc", json.optString("description"));

			if (json.has("wrinkledIndex"))
				props.put("index_w", json.optString("wrinkledIndex"));
			if (json.has("sensitiveIndex"))
				props.put("index_s", json.optString("sensitiveIndex"));
			if (json.has("oilyIndex"))
				props.put("index_o", json.optString("oilyIndex"));
			if (json.has("pigmentedIndex"))
				props.put("index_p", json.optString("pigmentedIndex"));
			if (json.has("moistureIndex"))
				props.put("index_d", json.optString("moistureIndex"));
			if (json.has("resistentIndex"))
				props.put("index_r", json.optString("resistentIndex"));

			if (json.has("ingre")) {
				// An object "ingre" becomes only the main ingredient; in that case the ingredients
				// list stays empty.
				if (json.opt("ingre") instanceof JSONObject) {
					mainIngredient = new Ingredient(json.optJSONObject("ingre"));
				} else if (json.opt("ingre") instanceof JSONArray) {

					ingredients = new ArrayList();
					JSONArray ingreArray = json.optJSONArray("ingre");
					// maxOrder starts low so any real order beats it. With orders 3, 7 and 5 the
					// second entry wins, a tie keeps the earlier entry, and entries without an
					// order are skipped. If none has an order, index 0 is used.
					int maxOrder = -10;
					int mainIngreIndex = 0;
					for (int i = 0; i < ingreArray.length(); i++) {
						Ingredient ingredient = new Ingredient(ingreArray.optJSONObject(i));
						if (mainIngredient == null) {
							// A non-numeric order throws NumberFormatException, which the outer
							// catch prints, ending parsing with the list partly filled.
							if (ingredient.get("order") != null && Integer.parseInt(ingredient.get("order")) > maxOrder) {
								maxOrder = Integer.parseInt(ingredient.get("order"));
								mainIngreIndex = i;
							}
						}
						ingredients.add(ingredient);
					}

					// main ingredient: the one with the highest "order"
					if (mainIngredient == null && ingredients.size() != 0) {
						mainIngredient = (Ingredient) ingredients.get(mainIngreIndex);
					}
				}
			}

			if(json.has("displayIngreAdvanced")){
				advancedIngredients = new ArrayList();

				JSONArray advancedIngreArray = json.optJSONArray("displayIngreAdvanced");
				// 处理displayIngre数据( 主要是对displayIngre做去重 )
				ArrayList temp = new ArrayList();
				if (advancedIngreArray != null) {
					for (int i = 0; i < advancedIngreArray.length(); ++i) {
						JSONObject item = advancedIngreArray.optJSONObject(i);

						// 去重
						boolean exists = false;
						for (Object obj : temp)
							if (item != null && ((JSONObject) obj).toString().equals(item.toString())) {
								exists = true;
								break;
							}

						// A null entry never goes into temp, so each one adds its own empty
						// Ingredient.
						if (!exists) {
							if (item != null)
								temp.add(item);
							Ingredient ingredient = new Ingredient(item);
							advancedIngredients.add(ingredient);
						}
					}
				}
			}
			if (json.has("displayMechanism"))
				props.put("display", json.optString("displayMechanism"));

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public String toString() {
		
    	return props.get("id") + "\n" + props.toString();
    
	}
	
	@Override
	public boolean equals(Object obj) {
		// Equal when both property maps hold the same keys and values; the ingredient fields are
		// not compared.
		if (obj instanceof Product2) {
			Product2 p = (Product2) obj;
			
			if (props.size() == p.props.size())
				return props.equals(p.props);
			else
				return false;

		} else
			return false;
	
	}

	/**
	 * Returns null for a key that was never set.
	 */
	public String get(String key) {

		if (props == null) {
			System.err.println("");
			return null;
		} else
			return (String) props.get(key);

	}

}
