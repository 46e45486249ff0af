/*
 * Listens to the type spinner and passes the chosen row to SearchAct.onFilterSelected under the
 * "type" key, with row 0 never sending its label.
 */
package org.solmeto.gui.search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

/** A type row filters the search by category; the first row ("all") clears it. */
class TypeSelectListener implements OnItemSelectedListener {
	final SearchAct activity;

	TypeSelectListener(SearchAct activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The label is cast to String, so the type adapter must hold string rows.
		activity.onFilterSelected(position == 0 ? "" : (String) parent.getItemAtPosition(position), "type");
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
