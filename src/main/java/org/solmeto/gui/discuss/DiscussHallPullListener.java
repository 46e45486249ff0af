/*
 * Relabels the pull-to-refresh list when a pull starts and picks the text by direction. Pull-down
 * shows refresh labels with the last refresh time, and pull-up shows load-more labels. Other
 * states keep whatever was set last.
 */
package org.solmeto.gui.discuss;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.State;

import org.solmeto.common.AppUtils;

class DiscussHallPullListener implements PullToRefreshBase.OnPullEventListener {

	final DiscussHall hall;
	
	DiscussHallPullListener(DiscussHall hall){
		this.hall = hall;
	}
	
	@Override
	public void onPullEvent(PullToRefreshBase refreshView,
			State state, Mode direction) {
		if(direction==Mode.PULL_FROM_START){
			if(state.equals(State.PULL_TO_REFRESH)){
		    	ILoadingLayout proxy = refreshView.getLoadingLayoutProxy();
		    	proxy.setPullLabel("下拉刷新");
		    	proxy.setReleaseLabel("放开刷新");
		    	proxy.setRefreshingLabel("正在刷新");
		    	// lastTime is kept in seconds, so it is scaled to milliseconds for formatting;
		    	// 1000 becomes 1000000 ms. A value of 0 means no refresh yet and leaves the label
		    	// as it was.
		    	if(hall.lastTime!=0){
		    		String label = "上次刷新："+ AppUtils.formatTime(hall.lastTime*1000);
		    		proxy.setLastUpdatedLabel(label);
		    	}
		    }
		}else if(direction==Mode.PULL_FROM_END){
			if(state.equals(State.PULL_TO_REFRESH)){
				ILoadingLayout proxy = refreshView.getLoadingLayoutProxy();
				proxy.setPullLabel("加载更多");
		    	proxy.setReleaseLabel("加载更多");
		    	proxy.setRefreshingLabel("正在加载");
		    	// Cleared so that a refresh time set by a pull-down does not show on a pull-up.
		    	proxy.setLastUpdatedLabel("");
			}
		}
	}
}
