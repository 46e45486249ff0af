/*
 * Loads the next result page once the list has been scrolled to its last row. It raises the page
 * number in searchParams and starts a KeywordLoader, and it uses SearchAct's isBusy and
 * isLoadingEnabled flags as a gate that SearchResultHandler opens again.
 */
package org.solmeto.gui.search;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/** Scrolling to the end of the list loads the next page, one load at a time, while pages remain. */
class ResultScrollListener implements OnScrollListener {
	final SearchAct activity;

	ResultScrollListener(SearchAct activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Goes on only when the last row is visible: first 10, visible 5, total 15 gives 15, which
		// is not below 15, so it loads; a total of 16 returns.
		if (totalItemCount == 0 || firstVisibleItem + visibleItemCount < totalItemCount) return;
		if (!activity.isLoadingEnabled || activity.isBusy || activity.resultList.getAdapter() == null) return;
		// Set before the thread starts, so the repeated onScroll calls made while the list rests
		// at its end do not start a second load; SearchResultHandler clears it when the answer
		// arrives.
		activity.isBusy = true;
		// "page" must hold a numeric String; "1" becomes "2" here, and KeywordLoader sends it
		// unchanged.
		int page = Integer.parseInt((String) activity.searchParams.get("page"));
		activity.searchParams.put("page", String.valueOf(page + 1));
		new Thread(new KeywordLoader(activity)).start();
	}
}
