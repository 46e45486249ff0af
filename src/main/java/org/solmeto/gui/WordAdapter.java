/*
 * List adapter for plain word strings in the search popup. Each row shows a word and gets its own
 * WordClickListener, which shares the SearchPop that supplies the home activity.
 */
package org.solmeto.gui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.solmeto.R;

class WordAdapter extends ArrayAdapter {
	SearchPop searchPop = null;
	
	public WordAdapter(Context context, List objects, SearchPop searchPop) {
		super(context, 0, objects);
		this.searchPop = searchPop;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Activity activity = (Activity) getContext();
		String word = (String)getItem(position);

		WordHolder holder;
		// Recycled rows keep their WordHolder tag; a new row is inflated only when no convertView
		// is passed in.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.search_pop_word_item, null);
			holder = new WordHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (WordHolder)convertView.getTag();
		}

		TextView textView = holder.getTextView();
		textView.setText(word);
		textView.setOnClickListener(new WordClickListener(this, word));
		return convertView;
	}
}
