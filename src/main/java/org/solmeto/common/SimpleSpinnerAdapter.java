/*
 * Shows each string through the platform's stock layouts: simple_spinner_item when closed,
 * simple_spinner_dropdown_item in the open list.
 */
package org.solmeto.common;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * A spinner's adapter over plain strings: one line a choice, in the list and in the drop-down.
 */
public class SimpleSpinnerAdapter extends ArrayAdapter<String> {

	public SimpleSpinnerAdapter(Activity activity, ArrayList<String> items) {
		super(activity, android.R.layout.simple_spinner_item, items);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
}
