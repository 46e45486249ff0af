package org.solmeto.gui.search;

import android.view.View;
import android.view.View.OnClickListener;

import org.solmeto.R;
import org.solmeto.common.LoadingDialog;

/**
 * Next page button handler. It scrolls the grid back to the top, increments the page counter and
 * stores it as the "page" search parameter, then shows a loading dialog and fetches that page on a
 * new thread.
 */
class NextPageClickListener implements OnClickListener{
	final GridViewAct activity;
	NextPageClickListener(GridViewAct activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.gridView.setSelection(0);
		activity.pageNumber++;
		
		// Stored as a string, so page 2 becomes "3" after the increment here.
		activity.searchParams.put("page",activity.pageNumber+"");
		activity.loadingDialog = LoadingDialog.showLoading(activity, activity.getResources().getString(R.string.msg_wait), activity.getResources().getString(R.string.msg_loading));
		new Thread(new NextPageTask(this)).start();
	}

}
