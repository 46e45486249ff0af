/*
 * Scrolls the product page to its bottom; FadeInListener posts it after the comment layout becomes
 * visible.
 */
package org.solmeto.gui.product;

import android.widget.ScrollView;

class ScrollToBottomRunnable implements Runnable {
	final FadeInListener listener;

	ScrollToBottomRunnable(FadeInListener l) {
		listener = l;
	}

	@Override
	public void run() {
		listener.handler.owner.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}
}
