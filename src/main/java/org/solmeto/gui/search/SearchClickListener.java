/*
 * Starts a new search for the trimmed keyword: stores it, hides the soft keyboard and runs the
 * search from page 1 on a worker thread behind a loading dialog.
 */
package org.solmeto.gui.search;

import android.view.View;
import android.view.View.OnClickListener;

import org.solmeto.R;
import org.solmeto.common.LoadingDialog;

/** Searches the word typed in the keyword box, from the first page. */
class SearchClickListener implements OnClickListener {
	final SearchAct activity;

	SearchClickListener(SearchAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The trimmed word is also kept on the activity, where SearchResultHandler reads it when
		// it first builds the list adapter.
		activity.keyword = activity.keywordInput.getText().toString().trim();
		activity.searchParams.put("word", activity.keyword);
		// A flags value of 0 hides the keyboard unconditionally.
		activity.inputManager.hideSoftInputFromWindow(activity.keywordInput.getWindowToken(), 0);
		activity.loadingDialog = LoadingDialog.showLoading(activity, activity.getString(R.string.loading_title),
				activity.getString(R.string.loading_content));
		new Thread(new SearchFilterLoader(activity)).start();
	}
}
