/*
 * Binds Journal items to journal_item rows, reusing recycled views through a JournalListItemHolder
 * kept in each row's tag.
 */
package org.solmeto.gui.journal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

import org.solmeto.R;
import org.solmeto.model.Journal;

class JournalListAdapter extends ArrayAdapter {
	public JournalListAdapter(Activity activity, List items) {
		super(activity, 0, items);
	}

	public View getView(int position, View view, ViewGroup parent) {
		Activity activity = (Activity) getContext();
		Journal journal = (Journal) getItem(position);
		JournalListItemHolder holder;
		// Only newly inflated rows get a holder, so a recycled row must already carry one in its
		// tag.
		if (view == null) {
			view = activity.getLayoutInflater().inflate(
					R.layout.journal_item, null);
			holder = new JournalListItemHolder(view);
			view.setTag(holder);
		} else {
			holder = (JournalListItemHolder) view
					.getTag();
		}
		holder.getTitleView().setText(journal.title);
		holder.getRecommendView().setText(
				journal.subtitle);
		holder.getDetailView().setText(
				journal.publishTime);
		// The count is turned into text first, because setText with an int would be taken as a
		// resource id.
		holder.getCountView().setText(
				new StringBuilder(String.valueOf(journal.clickCount))
						.toString());
		ImageView iconView = holder.getIconView();
		// INVISIBLE keeps the icon's space, so rows align whether read or not.
		if (journal.isRead())
			iconView.setVisibility(View.INVISIBLE);
		else
			iconView.setVisibility(View.VISIBLE);
		return view;
	}
}
