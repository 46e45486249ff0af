/*
 * Row holder for HomeV2Adapter that looks up the title and container views on first request and
 * caches them, so recycled rows skip findViewById.
 */
package org.solmeto.gui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.solmeto.R;

class HomeV2ViewHolder {

	final HomeActV2 owner;
	private View rootView;
	private TextView titleView;
	private LinearLayout container;

	public HomeV2ViewHolder(HomeActV2 owner, View rootView) {
		this.owner = owner;
		this.rootView = rootView;
	}

	public LinearLayout getContainer() {
		if (container == null)
			container = ((LinearLayout) rootView.findViewById(R.id.container));

		return container;
	}

	public TextView getTitleView() {
		if (titleView == null)
			titleView = ((TextView) rootView.findViewById(R.id.title));

		return titleView;
	}
}
