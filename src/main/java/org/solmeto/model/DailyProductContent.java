/*
 * Daily item that pairs a recommended ingredient with a product, both built from nested JSON.
 * Showing the item opens the ingredient's detail dialog, and openDetail starts the product detail
 * screen with the product's id.
 */
package org.solmeto.model;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONObject;
import org.solmeto.common.AppUtils;
import org.solmeto.gui.product.ProductDetailAct;

public class DailyProductContent extends DailyContent {

	public Ingredient ingredient;
	public Product2 product;

	public boolean showRecommended = true;

	public DailyProductContent() {
	}

	public DailyProductContent(JSONObject json) {
		super(json);

		title = "小肤今日推荐成分：";

		// If "ingre" is absent, Ingredient's constructor catches the resulting exception and stays
		// empty, so name ends up null.
		ingredient = new Ingredient(json.optJSONObject("ingre"));
		name = ingredient.get("name");

		product = new Product2(json.optJSONObject("product"));
	}

	@Override
	public void onShow(Context ctx) {
		ingredient.showDetail(ctx);
	}

	public void openDetail(Context ctx) {
		HashMap params = new HashMap();
		params.put("id", product.get("id"));
		params.put("from", "daily");
		AppUtils.startActivity(ctx, ProductDetailAct.class, params);
	}

}
