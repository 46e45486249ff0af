/*
 * Sets the pull-to-refresh labels as soon as a pull begins. The direction decides the content:
 * pulling down shows the time of the last successful time-based refresh, and pulling up clears
 * that line, since paging has no timestamp.
 */
package org.solmeto.gui.discuss;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.State;

import org.solmeto.common.AppUtils;

class DiscussRoomPullEventListener implements OnPullEventListener<ListView> {

	final DiscussRoom discussRoom;

	DiscussRoomPullEventListener(DiscussRoom discussRoom) {
		this.discussRoom = discussRoom;
	}

	@Override
	public void onPullEvent(PullToRefreshBase<ListView> refreshView,
			State state, Mode direction) {
		if (direction == Mode.PULL_FROM_START) {
			if (state.equals(State.PULL_TO_REFRESH)) {
				refreshView.getLoadingLayoutProxy().setPullLabel("");
				refreshView.getLoadingLayoutProxy().setReleaseLabel("");
				refreshView.getLoadingLayoutProxy().setRefreshingLabel("");
				// A lastTime of 0 means no time-based refresh has succeeded yet, so the label is
				// left unchanged. Otherwise the stored seconds are turned back into milliseconds;
				// for example, 1500 becomes 1500000.
				if (discussRoom.lastTime != 0) {
					String lastLabel = "";
					lastLabel += AppUtils.formatTime(discussRoom.lastTime * 1000);
					refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(lastLabel);
				}
			}
		} else if (direction == Mode.PULL_FROM_END) {
			// Pulling from the end shows the paging labels and blanks the last-updated line.
			if (state.equals(State.PULL_TO_REFRESH)) {
				refreshView.getLoadingLayoutProxy().setPullLabel("");
				refreshView.getLoadingLayoutProxy().setReleaseLabel("");
				refreshView.getLoadingLayoutProxy().setRefreshingLabel("");
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("");
			}
		}
	}

}
