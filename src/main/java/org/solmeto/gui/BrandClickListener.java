/*
 * Click handler for a brand entry. It logs a search event that uses the entry's title text as the
 * keyword, hides the home list and the keyboard, and opens SearchAct with the brand's id and name.
 * It reaches the screen through static HomeAct fields, so those fields need to be set before any
 * click.
 */
package org.solmeto.gui;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.search.SearchAct;
import org.solmeto.model.Event;

class BrandClickListener implements View.OnClickListener {
	final HomeListAdapter adapter;
	private final TextView titleView;
	private final String brandId;

	BrandClickListener(HomeListAdapter adapter, TextView titleView, String brandId) {
		this.adapter = adapter;
		this.titleView = titleView;
		this.brandId = brandId;
	}

	@Override
	public void onClick(View v) {
		SolmeToApi.session.addEvent(new Event("SolmeToSearch", "keyword", titleView.getText().toString()));
		HashMap<String, String> parameters = new HashMap<String, String>();
		
		// Brand searches start at page 1 and always send type 2.
		parameters.put("brandID", brandId);
		parameters.put("brandName", titleView.getText().toString());
		parameters.put("from", "search");
		parameters.put("page", "1");
		parameters.put("type", "2");
		
		HomeAct.homeList.setVisibility(View.GONE);
		AppUtils.hideKeyboard(HomeAct.searchEdit, HomeAct.currentActivity);
		AppUtils.startActivity(HomeAct.currentActivity, SearchAct.class, parameters);
	}
}
