/*
 * Holds a banner's image URL and product id from image_url and productID; the URL is kept as
 * given, without SolmeToApi.imageBaseUrl.
 */
package org.solmeto.model;

import org.json.JSONObject;

public class ProductBanner {
    public String imageUrl;
    public String productId;

    public ProductBanner(){}

    public ProductBanner(JSONObject object){
        this.imageUrl = object.optString("image_url");
        this.productId = object.optString("productID");
    }
}
