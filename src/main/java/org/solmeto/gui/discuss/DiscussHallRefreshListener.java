/*
 * Connects the hall's list gestures to its loaders. Both callbacks just delegate to the hall, and
 * the handler's onRefreshComplete calls end the pull when results arrive.
 */
package org.solmeto.gui.discuss;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down reloads via loadNewComments, and pull-up fetches the next page.
 */
class DiscussHallRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	final DiscussHall hall;
	
	DiscussHallRefreshListener(DiscussHall hall){
		this.hall = hall;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		hall.loadNewComments();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		hall.loadPage();
	}
	
}
