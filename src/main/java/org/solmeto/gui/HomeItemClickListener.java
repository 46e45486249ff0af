/*
 * Opens the product detail screen for the tapped banner item. It passes the item's id and a "from"
 * value of "search" as extras, and outside debug mode it logs the same map to analytics.
 */
package org.solmeto.gui;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Product2;

class  HomeItemClickListener implements AdapterView.OnItemClickListener  {
	final HomeAct home;
	
	HomeItemClickListener(HomeAct homeAct) {
		home = homeAct;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if (home.bannerGallery != null) {
			// The item is looked up in the gallery rather than the parent argument, so the
			// position must index the gallery's current adapter.
			Product2 p = (Product2) home.bannerGallery.getItemAtPosition(position);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("id", p.get("id"));
			params.put("from", "search");
			if(!SolmeToApi.debugMode) MobclickAgent.onEvent(home, "", params);
			AppUtils.startActivity(home, ProductDetailAct.class, params);
		}
	}

}
