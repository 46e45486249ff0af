/*
 * Caches the child views of one journal row. Each getter looks up its view under rootView on the
 * first call and returns the cached view afterwards, so findViewById runs at most once per view
 * per row unless the lookup finds nothing.
 */
package org.solmeto.gui.journal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.solmeto.R;

class JournalListItemHolder {
	private View rootView;
	private ImageView iconView;
	private TextView detailView;
	private TextView countView;
	private TextView recommendView;
	private TextView titleView;

	/**
	 * rootView is the inflated journal_item row that all lookups search.
	 */
	public JournalListItemHolder(View rootView) {
		this.rootView = rootView;
	}

	public ImageView getIconView() {
		if (this.iconView == null)
			this.iconView = (ImageView) this.rootView
					.findViewById(R.id.journal_icon);
		return this.iconView;
	}

	public TextView getCountView() {
		if (this.countView == null)
			this.countView = (TextView) this.rootView
					.findViewById(R.id.journal_count);
		return this.countView;
	}

	public TextView getDetailView() {
		if (this.detailView == null)
			this.detailView = (TextView) this.rootView
					.findViewById(R.id.journal_detail);
		return this.detailView;
	}

	public TextView getRecommendView() {
		if (this.recommendView == null)
			this.recommendView = (TextView) this.rootView
					.findViewById(R.id.journal_recommend);
		return this.recommendView;
	}

	public TextView getTitleView() {
		if (this.titleView == null)
			this.titleView = (TextView) this.rootView
					.findViewById(R.id.journal_title);
		return this.titleView;
	}
}
