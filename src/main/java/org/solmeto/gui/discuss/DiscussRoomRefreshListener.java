/*
 * Maps the two pull gestures to the room's loaders, both given the room id: pulling down calls
 * loadRoomPosts and pulling up calls loadPage.
 */
package org.solmeto.gui.discuss;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class DiscussRoomRefreshListener implements OnRefreshListener2<ListView> {

	final DiscussRoom discussRoom;

	DiscussRoomRefreshListener(DiscussRoom discussRoom) {
		this.discussRoom = discussRoom;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		discussRoom.loadRoomPosts(discussRoom.roomId);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		discussRoom.loadPage(discussRoom.roomId);
	}

}
