/*
 * Requests the next page of comments when a change in scroll state finds the list's last row
 * visible.
 */
package org.solmeto.gui.journal;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;

import org.solmeto.common.AppUtils;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final JournalCommentListAct activity;
	
	LoadMoreScrollListener( JournalCommentListAct act ) {
		activity = act;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {			
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The last visible position equals count minus one only when the final row is on screen.
		if (view.getLastVisiblePosition() == view.getCount()-1) {            
			AppUtils.log("noMore");
			// isLastPage means there are no more pages. isLoading blocks a second request while
			// one is in flight.
			if(activity.isLastPage) {
				return;
			}
			if(!activity.isLoading) {
				// isLoading is set here and cleared by CommentHandler after the page arrives.
				activity.isLoading = true;
				// A synthetic ACTION_CANCEL ends any touch gesture the list is tracking before the
				// load starts.
				MotionEvent evt = MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),
			            MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
			    activity.listView.dispatchTouchEvent(evt);
			    activity.loadComments();
			} else {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}
			}				                
		}
	}
 }
