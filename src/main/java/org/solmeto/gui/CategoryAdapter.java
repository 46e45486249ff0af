/*
 * List adapter whose items are map entries from a category name to its list of words. Each row
 * shows the name and gets a CategoryClickListener that carries the word list and the shared
 * SearchPop.
 */
package org.solmeto.gui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.solmeto.R;

class CategoryAdapter extends ArrayAdapter {
	SearchPop searchPop = null;
	
	public CategoryAdapter(Context context, List objects, SearchPop searchPop) {
			super(context, 0, objects);
			this.searchPop = searchPop;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Activity activity = (Activity) getContext();
		Map.Entry<String, ArrayList> entry = (Map.Entry<String, ArrayList>)getItem(position);
		String category = entry.getKey();

		CategoryHolder holder;
		// Rows are recycled: a new row is inflated and tagged with a CategoryHolder only when no
		// old view is passed in; otherwise the tagged holder is reused.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.search_pop_category_item, null);
			holder = new CategoryHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CategoryHolder)convertView.getTag();
		}

		TextView textView = holder.getTextView();
		textView.setText(category);
		
		ArrayList<String> arrayList = ((Map.Entry<String, ArrayList>)this.getItem(position)).getValue();

		// A new listener replaces the old one on every bind, so a recycled row never keeps the
		// previous category.
		textView.setOnClickListener(new CategoryClickListener(this, arrayList, category));
		return convertView;
	}
}
