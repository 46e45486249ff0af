/*
 * ArrayAdapter over the given labels that uses the platform's simple spinner layouts for the
 * closed view and the drop-down rows; tag is stored unchanged and the adapter itself never reads
 * it.
 */
package org.solmeto.gui.search;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** The rows of a filter spinner (price or type); tag names the filter. */
class FilterSpinnerAdapter extends ArrayAdapter<String> {

	final String tag;

	FilterSpinnerAdapter(Context context, ArrayList labels, String tag) {
		super(context, android.R.layout.simple_spinner_item, labels);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.tag = tag;
	}
}
