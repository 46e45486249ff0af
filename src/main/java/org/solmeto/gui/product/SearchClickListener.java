/*
 * Starts a keyword search from the product page: it logs the search input as an event, then opens
 * SearchAct with that word.
 */
package org.solmeto.gui.product;

import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.search.SearchAct;
import org.solmeto.model.Event;

class SearchClickListener implements View.OnClickListener {
	final ProductDetailAct activity;

	SearchClickListener(ProductDetailAct act) {
		this.activity = act;
	}

	public void onClick(View v) {
		SolmeToApi.session.addEvent(new Event("SolmeToSearch", "keyword", activity.searchInput
				.getText().toString()));
		// SearchAct receives word, from set to "search" and page set to "1", so each search starts
		// on its first page.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("word", activity.searchInput.getText().toString());
		map.put("from", "search");
		map.put("page", "1");
		AppUtils.startActivity(activity, SearchAct.class, map);
	}
}
