/*
 * Handles taps on the sort buttons in three steps: mark the tapped button as the only selected
 * one, store its value as the "sort" parameter, and rerun the search behind a loading dialog.
 * Running a second tap through toggle() before the value is read makes it request the button's
 * other value.
 */
package org.solmeto.gui.search;

import android.view.View;
import android.view.View.OnClickListener;

import org.solmeto.R;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.MyRadioButton;

/**
 * Selects the tapped sort button (a second tap on a two-valued one switches its value) and runs
 * the search again sorted by it.
 */
class RadioClickListener implements OnClickListener {
	final SearchAct activity;

	RadioClickListener(SearchAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		MyRadioButton button = (MyRadioButton) view;
		// A first tap on an unselected button keeps its current value; only a repeat tap flips it.
		if (button.isSelected()) button.toggle();
		for (Object radio : activity.radioButtons) {
			((View) radio).setSelected(radio == button);
		}
		// The value is read after the toggle, so a repeat tap sends the flipped sort.
		activity.searchParams.put("sort", button.getValue());
		activity.loadingDialog = LoadingDialog.showLoading(activity, activity.getString(R.string.loading_title),
				activity.getString(R.string.loading_content));
		// SearchFilterLoader sets page back to 1, so a new sort always starts from the first page.
		new Thread(new SearchFilterLoader(activity)).start();
	}
}
