/*
 * Loads the next page of discussions when the scroll state changes while the last row is visible,
 * unless noMore is set. It follows the same rules as the detail screen's scroll loader.
 */
package org.solmeto.gui.discuss;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;

class DiscussListScrollListener implements AbsListView.OnScrollListener {

	final DiscussList discussList;

	DiscussListScrollListener(DiscussList discussList) {
		this.discussList = discussList;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 拖到底部时自动加载
		if (view.getLastVisiblePosition() == view.getCount() - 1
				&& !discussList.noMore) {
			// While the loading dialog is showing, the listener pauses briefly and starts no
			// second request.
			if (discussList.loadingDialog != null
					&& discussList.loadingDialog.isShowing()) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else { // 取消Listview的Touch事件
				// A synthetic cancel event ends the current touch gesture before loadTopics starts
				// the next page.
				discussList.listView.dispatchTouchEvent(MotionEvent.obtain(
						SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
						MotionEvent.ACTION_CANCEL, 0, 0, 0));
				discussList.loadTopics();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

}
