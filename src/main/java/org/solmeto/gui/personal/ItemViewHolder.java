/*
 * Caches three text views of a card layout, each looked up from the root view the first time it is
 * asked for.
 */
package org.solmeto.gui.personal;

import android.view.View;
import android.widget.TextView;

import org.solmeto.R;

class ItemViewHolder
{
	private View rootView;
	private TextView titleView;
	private TextView countView;
	private TextView timeView;
	
	public ItemViewHolder(View root)
	{
		rootView = root;
	}
	
	public TextView getTitleView()
	{
		// findViewById runs only while the field is null, so later calls reuse the first result;
		// an id missing from the layout keeps the field null and repeats the lookup.
		if (titleView == null) titleView = (TextView) rootView.findViewById(R.id.card_product_name);
		return titleView;
	}
	
	public TextView getTimeView()
	{
		if (timeView == null) timeView = (TextView) rootView.findViewById(R.id.card_order_time);
		return timeView;
	}
	
	public TextView getCountView()
	{
		if (countView == null) countView = (TextView) rootView.findViewById(R.id.card_product_count);
		return countView;
	}
}
