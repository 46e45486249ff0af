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
	public JournalListAdapter(Activity paramActivity, List paramList) {
		super(paramActivity, 0, paramList);
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		Activity localActivity = (Activity) getContext();
		Journal localJournal = (Journal) getItem(paramInt);
		JournalListItemHolder localJournalListItemHolder;
		if (paramView == null) {
			paramView = localActivity.getLayoutInflater().inflate(
					R.layout.journal_item, null);
			localJournalListItemHolder = new JournalListItemHolder(paramView);
			paramView.setTag(localJournalListItemHolder);
		} else {
			localJournalListItemHolder = (JournalListItemHolder) paramView
					.getTag();
		}
		localJournalListItemHolder.getTitleView().setText(localJournal.title);
		localJournalListItemHolder.getRecommendView().setText(
				localJournal.subtitle);
		localJournalListItemHolder.getDetailView().setText(
				localJournal.publishTime);
		localJournalListItemHolder.getCountView().setText(
				new StringBuilder(String.valueOf(localJournal.clickCount))
						.toString());
		ImageView localImageView = localJournalListItemHolder.getIconView();
		if (localJournal.isRead())
			localImageView.setVisibility(View.INVISIBLE);
		else
			localImageView.setVisibility(View.VISIBLE);
		return paramView;
	}
}
