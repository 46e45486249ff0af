/*
 * Runs the grid setup once, on the first global layout pass, by giving the activity's header view
 * and the item list to its grid.
 */
package test;

import android.view.ViewTreeObserver;

import java.util.ArrayList;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Set after the first pass and never reset; the listener is never removed, so later passes
	 * only check this flag.
	 */
	boolean laidOut;
	private final ArrayList items;
	final TestActivity activity;
	
	HeaderLayoutListener(TestActivity activity, ArrayList  items) {
		this.activity = activity;
		this.items = items;
		laidOut = false;
	}

	@Override
	public void onGlobalLayout() {
	  // Only the first layout pass sets up the grid
	  if (!laidOut) {
	    activity.gridView.setHeader(activity.infoView);
	    activity.gridView.setItemViews(items, 3);
	    laidOut = true;
	  }
	}
}
