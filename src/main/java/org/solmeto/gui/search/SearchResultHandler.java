/*
 * Main-thread handler for search answers. It always closes the loading dialog and clears isBusy
 * first, then either shows an error toast or updates the one products list that backs the adapter,
 * according to arg1. The isLoadingEnabled flag it sets is what ResultScrollListener checks before
 * it fetches another page.
 */
package org.solmeto.gui.search;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.IngreListAdapter;

/**
 * Shows a search answer: what 1 an error text; what 0 a page of products, arg1 1 none found,
 * 2 a first page (arg2 1: the last one), 3 no further page, 4 a further page.
 */
class SearchResultHandler extends Handler {
	final SearchAct activity;
	/**
	 * The same list object is handed to the adapter, so changing it and then calling
	 * notifyDataSetChanged is how the screen refreshes.
	 */
	final ArrayList products = new ArrayList();
	IngreListAdapter adapter;

	SearchResultHandler(SearchAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The dialog is closed and isBusy cleared for every answer, errors included, so a failed
		// page load does not stop later scroll loads.
		if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
		activity.isBusy = false;
		if (msg.what == 1) {
			AppUtils.showToast(activity, String.valueOf(msg.obj));
			return;
		}
		// The adapter is built on the first non-error answer and keeps the keyword of that moment;
		// later keyword changes do not reach it.
		if (adapter == null) {
			adapter = new IngreListAdapter(activity, products, false, activity.keyword);
			activity.resultList.setAdapter(adapter);
		}
		switch (msg.arg1) {
		case 1:
			// A search that found nothing empties the list and turns paging off.
			products.clear();
			activity.headerHint.setVisibility(View.VISIBLE);
			activity.headerHint.setText(R.string.load_more);
			activity.footerView.setVisibility(View.GONE);
			activity.isLoadingEnabled = false;
			break;
		case 2:
			products.clear();
			products.addAll((ArrayList) msg.obj);
			activity.headerHint.setVisibility(View.GONE);
			// An arg2 of 1 marks the first page as the last, so paging is off and the footer
			// hidden; any other value keeps paging on.
			activity.isLoadingEnabled = msg.arg2 != 1;
			activity.footerView.setVisibility(activity.isLoadingEnabled ? View.VISIBLE : View.GONE);
			break;
		case 3:
			activity.isLoadingEnabled = false;
			activity.footerView.setVisibility(View.GONE);
			AppUtils.showToast(activity, activity.getString(R.string.no_more));
			break;
		// Later pages are appended and nothing else changes; an arg1 not handled here only
		// triggers the refresh below.
		case 4:
			products.addAll((ArrayList) msg.obj);
			break;
		}
		adapter.notifyDataSetChanged();
	}
}
