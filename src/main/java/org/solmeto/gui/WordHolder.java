/*
 * Row holder for a word item: it finds the text view the first time it is asked and keeps it for
 * later binds.
 */
package org.solmeto.gui;

import android.view.View;
import android.widget.TextView;

import org.solmeto.R;

class WordHolder {
	public WordHolder(View view) {
		super();
		this.itemView = view;
	}

	View itemView;
	TextView textView = null;

	public TextView getTextView() {
		if (textView == null) {
			textView = (TextView) itemView.findViewById(R.id.search_pop_word_textview);
		}
		return textView;
	}
}
