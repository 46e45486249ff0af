package org.solmeto.gui.product;

import org.solmeto.common.AppUtils;

/**
 * Scrolls the page to the tab host's y within the page minus 30dp, leaving a margin above the tabs.
 */
class ScrollToCommentRunnable implements Runnable {
	final CommentHandler handler;

	ScrollToCommentRunnable(CommentHandler h) {
		handler = h;
	}

	@Override
	public void run() {
		final int[] loc = new int[2];
		handler.owner.tabHost.getLocationOnScreen(loc);
		final int[] top = new int[2];
		handler.owner.scrollView.getLocationOnScreen(top);
		final int y = loc[1] - top[1] + handler.owner.scrollView.getScrollY();
		final int offset = AppUtils.dpToPx(30.0f);
		handler.owner.scrollView.smoothScrollTo(0, y - offset);
	}
}
