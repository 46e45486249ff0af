/*
 * Resets the search screen: removes the filter and sort keys from searchParams, puts the spinners
 * and sort buttons back to their first state, then reruns the search on a worker thread behind a
 * loading dialog.
 */
package org.solmeto.gui.search;

import android.view.View;
import android.view.View.OnClickListener;

import org.solmeto.R;
import org.solmeto.common.LoadingDialog;

/** Clears the price, type, sort and ingredient filters and runs the search again. */
class ResetClickListener implements OnClickListener {
	final SearchAct activity;

	ResetClickListener(SearchAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.searchParams.remove("priceLow");
		activity.searchParams.remove("priceHigh");
		activity.searchParams.remove("");
		activity.searchParams.remove("sort");
		// Every parameter is removed before the loader starts, so the search it runs already sees
		// no filters.
		activity.clearIngresFilters();
		// Passing false for animate moves each spinner back to row 0 without an animation.
		activity.priceSpinner.setSelection(0, false);
		activity.typeSpinner.setSelection(0, false);
		activity.resetRadioButtons();
		activity.loadingDialog = LoadingDialog.showLoading(activity, activity.getString(R.string.loading_title),
				activity.getString(R.string.loading_content));
		// The loader also resets page to 1.
		new Thread(new SearchFilterLoader(activity)).start();
	}
}
