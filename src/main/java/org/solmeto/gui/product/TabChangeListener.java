/*
 * Reacts to tab switches on the product page. Tab 0 pages the scroll view up, and tab 1 loads
 * comments while the adapter is empty.
 */
package org.solmeto.gui.product;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener {
	final ProductDetailAct activity;

	TabChangeListener(ProductDetailAct act) {
		activity = act;
	}

	@Override
	public void onTabChanged(String tabId) {
		if (activity.tabHost.getCurrentTab() == 0) {
			activity.scrollView.post(new ScrollToTopRunnable(TabChangeListener.this));
		}

		if (activity.tabHost.getCurrentTab() == 1) {
			// An empty fetch leaves the adapter empty, so each return to tab 1 requests again;
			// product must be set.
			if (activity.commentAdapter.getSize() == 0) {
				activity.loadComments(activity.product.get("id"));
			}
		}
	}
}
