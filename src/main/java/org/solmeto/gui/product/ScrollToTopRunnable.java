/*
 * Pages the product scroll view up one screen; TabChangeListener posts it when tab 0 is selected.
 */
package org.solmeto.gui.product;

import android.view.View;

class ScrollToTopRunnable implements Runnable {
	final TabChangeListener listener;

	ScrollToTopRunnable(TabChangeListener l) {
		listener = l;
	}

	@Override
	public void run() {
		listener.activity.scrollView.pageScroll(View.FOCUS_UP);
	}
}
