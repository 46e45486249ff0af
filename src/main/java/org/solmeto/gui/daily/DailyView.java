/*
 * Compound home card. The constructor inflates the daily layout into the view itself and keeps its
 * parts, and setValue rebuilds the item boxes from a new DailyItemAdapter each time a daily
 * arrives.
 */
package org.solmeto.gui.daily;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.solmeto.R;
import org.solmeto.model.Daily;

/**
 * The daily card of the home screen: the user's avatar, a search field and one box per item of
 * the day's daily.
 */
public class DailyView extends LinearLayout {
	public ImageView imageView;
	public EditText searchEdit;
	View searchLayout;
	LinearLayout contentList;
	DailyItemAdapter adapter;

	public DailyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.daily, this);
		imageView = (ImageView) findViewById(R.id.daily_avatar);
		searchEdit = (EditText) findViewById(R.id.daily_search);
		searchLayout = findViewById(R.id.daily_search_layout);
		contentList = (LinearLayout) findViewById(R.id.daily_content_list);
	}

	/** Shows the daily's items, in place of earlier ones. */
	public void setValue(Daily daily) {
		// A new adapter is made on each call and all old boxes are removed first, so boxes never
		// pile up across calls.
		adapter = new DailyItemAdapter(this, getContext(), daily.items);
		contentList.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++)
			contentList.addView(adapter.getView(i, null, contentList));
	}

	public void setSearchVisible(boolean visible) {
		searchLayout.setVisibility(visible ? VISIBLE : GONE);
	}
}
