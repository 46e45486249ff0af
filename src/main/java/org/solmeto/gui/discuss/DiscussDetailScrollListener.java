/*
 * Loads the next page of comments when the scroll state changes while the last row is visible,
 * unless noMore is set. The page size, page counter and dialog are shared with the detail
 * activity.
 */
package org.solmeto.gui.discuss;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;

class DiscussDetailScrollListener implements AbsListView.OnScrollListener {

	final DiscussDetailAct discussDetail;

	DiscussDetailScrollListener(DiscussDetailAct discussDetail) {
		this.discussDetail = discussDetail;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 拖到底部时自动加载
		if (view.getLastVisiblePosition() == view.getCount() - 1 && !discussDetail.noMore) {
			// While a loading dialog is showing, the listener only pauses briefly and starts no
			// request, so a load already in progress is not started twice.
			if (discussDetail.loadingDialog != null && discussDetail.loadingDialog.isShowing()) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else { // 取消Listview的Touch事件
				// A synthetic cancel event ends the list's current touch gesture before the next
				// load begins.
				discussDetail.listView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
						SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
				discussDetail.loadComments();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

}
