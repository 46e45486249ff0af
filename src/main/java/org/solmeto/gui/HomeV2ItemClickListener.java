/*
 * On a tap in the V2 brand list, splits the tapped entry into name and id. It logs a
 * "SolmeToSearch" event with the name, hides the list and keyboard, and opens SearchAct with
 * brandID and brandName.
 */
package org.solmeto.gui;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.search.SearchAct;
import org.solmeto.model.Event;

class HomeV2ItemClickListener implements AdapterView.OnItemClickListener {
	final HomeActV2 homeV2;

	HomeV2ItemClickListener(HomeActV2 homeV2) {
		this.homeV2 = homeV2;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		int firstTab = homeV2.displayItemsV2.get(position).indexOf("@@@@");
		int end = homeV2.displayItemsV2.get(position).indexOf("$");
		String display = homeV2.displayItemsV2.get(position).substring(0,
				firstTab);
		// The id is everything after the first "$"; for "Abc@@@@X0$42", display is "Abc" and
		// brand_id is "42". Position indexes displayItemsV2, the list the adapter shows.
		String brand_id = homeV2.displayItemsV2.get(position).substring(end + 1,
				homeV2.displayItemsV2.get(position).length());
		SolmeToApi.session.addEvent(new Event("SolmeToSearch", "keyword", display));
		AppUtils.log("");
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("brandID", brand_id);
		data.put("brandName", display);
		data.put("from", "search");
		data.put("page", "1");
		HomeActV2.listViewV2.setVisibility(View.GONE);
		AppUtils.hideKeyboard(HomeActV2.searchEditV2, homeV2);
		AppUtils.startActivity(homeV2, SearchAct.class, data);

	}

}
