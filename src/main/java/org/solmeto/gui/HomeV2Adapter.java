/*
 * List adapter for the V2 brand list that shows only the name part of each stored entry, the text
 * before "@@@@".
 */
package org.solmeto.gui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import org.solmeto.R;

class HomeV2Adapter extends ArrayAdapter {

	Activity activity;
	ArrayList items = new ArrayList();
	final HomeActV2 homeV2;

	public HomeV2Adapter(HomeActV2 homeV2, Activity activity,
			ArrayList<String> validItems) {
		super(activity, 0, validItems);
		this.homeV2 = homeV2;
		this.activity = activity;
		// items is the same list handed to the super constructor. HomeActV2Handler passes
		// displayItemsV2, so filtering that list and calling notifyDataSetChanged changes what is
		// shown.
		this.items = validItems;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View view;
		HomeV2ViewHolder viewHolder;
		// A row is inflated only when no recycled view is given; the holder is kept in the view
		// tag so later calls reuse its cached lookups.
		if (convertView == null) {
			view = inflater.inflate(R.layout.home_v2_list, null);
			viewHolder = new HomeV2ViewHolder(homeV2, view);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (HomeV2ViewHolder) view.getTag();
		}
		TextView tView = viewHolder.getTitleView();
		int firstTab = ((String) items.get(position)).indexOf("@@@@");
		int end = ((String) items.get(position)).indexOf("$");
		String display = ((String) items.get(position)).substring(0, firstTab);

		((String) items.get(position)).substring(end + 1,
				((String) items.get(position)).length());
		tView.setText(display);
		viewHolder.getContainer();
		return view;
	}
}
