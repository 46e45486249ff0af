/*
 * Holds a product parsed from JSON, pointing its image at the small version, and can link it to a
 * category from SolmeToApi.categories.
 */
package org.solmeto.model;

import org.json.JSONObject;
import org.solmeto.common.SolmeToApi;

public class Product {
	
	public String productId;
	public String name;
	public String imageUrl;
	public String brandName;
	public String categoryName;
	public String effect;
	public String tag;
	public Suggestion category;
	
	public Product(JSONObject json){
		this.productId = json.optString("productID");
		this.name = json.optString("nameCn");
		this.imageUrl = SolmeToApi.imageBaseUrl + json.optString("image");
		//替换为小图
		this.imageUrl = this.imageUrl.replaceAll("\\.jpg$", "_small.jpg");		
		this.brandName = json.optString("brandName");
		this.categoryName = json.optString("catName");
		this.effect = json.optString("effect");
	}
	
	/**
	 * categoryId is parsed as an int on each comparison, so non-numeric text throws
	 * NumberFormatException when the list is not empty; no match leaves category unchanged.
	 */
	public void bindCategory(String categoryId){
		for(Suggestion s : SolmeToApi.categories)
		{
			if(s.id == Integer.parseInt(categoryId))
			{
				category = s;
				break;
			}
		}
	}
}
