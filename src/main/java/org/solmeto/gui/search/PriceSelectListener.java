/*
 * Listens to the price spinner and passes the chosen row to SearchAct.onFilterSelected under the
 * "price" key, so SearchAct decides how that text becomes search parameters.
 */
package org.solmeto.gui.search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

/** A price row filters the search; the first row ("all") clears the price filter. */
class PriceSelectListener implements OnItemSelectedListener {
	final SearchAct activity;

	PriceSelectListener(SearchAct activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The row's label is cast to String, so the price adapter must hold strings; row 0's label
		// is never sent.
		activity.onFilterSelected(position == 0 ? "" : (String) parent.getItemAtPosition(position), "price");
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
