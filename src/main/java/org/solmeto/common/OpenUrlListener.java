/*
 * Opens WebAct with the product's url field as the url extra; ProductListAdapter attaches it to
 * the buy button of compact rows.
 */
package org.solmeto.common;

import android.view.View;

import java.util.HashMap;

import org.solmeto.gui.search.WebAct;
import org.solmeto.model.Product2;

class OpenUrlListener implements View.OnClickListener{


	final ProductListAdapter adapter;
	private final Product2 product;
	OpenUrlListener(ProductListAdapter adapter,Product2 product){
		this.adapter=adapter;
		this.product=product;
	}
	@Override
	public void onClick(View v) {
		HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("url",product.get("url"));
		// Starts from the clicked view's context, which for a list row is the adapter's activity.
		AppUtils.startActivity(v.getContext(),WebAct.class,map);		
	}
}
