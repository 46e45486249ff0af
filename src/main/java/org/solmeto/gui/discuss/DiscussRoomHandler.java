/*
 * Applies the results of the room's background loads on this handler's thread. A what of 1 comes
 * from DiscussRoomPageLoadTask and a what of 2 from DiscussRoomTimeLoadTask, with each task's
 * outcome in arg1. Both paths merge new topics into the shared items list, notify the adapter and
 * end the pull-to-refresh animation.
 */
package org.solmeto.gui.discuss;

import android.os.Handler;
import android.os.Message;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;

import org.solmeto.common.AppUtils;
import org.solmeto.model.ForumQuestion;

class DiscussRoomHandler extends Handler {

	final DiscussRoom discussRoom;

	DiscussRoomHandler(DiscussRoom discussRoom) {
		this.discussRoom = discussRoom;
	}

	@Override
	public void handleMessage(Message msg) {
		// Every result ends the wait, so the dialog is dismissed first.
		if (discussRoom.loadingDialog != null)
			discussRoom.loadingDialog.dismiss();
		if (msg.what == 1) {
			if (msg.arg1 == -1) {
				AppUtils.showToast(discussRoom, "");
				discussRoom.listView.onRefreshComplete();
			} else {
				ArrayList<ForumQuestion> topics = (ArrayList<ForumQuestion>) msg.obj;
				for (int i = 0; i < topics.size(); i++) {
					// contains uses equals, so a topic already in the list is not added again.
					if (!discussRoom.items.contains(topics.get(i))) {
						discussRoom.items.add(topics.get(i));
					}
				}
				// An empty list allows only pulling down. Once items exist, the page counter
				// advances and pulling up is enabled as well.
				if (discussRoom.items.size() == 0)
					discussRoom.listView.setMode(Mode.PULL_FROM_START);
				else {
					discussRoom.page++;
					discussRoom.listView.setMode(Mode.BOTH);
				}
				// Codes 0, 1 and 2 all refresh the list, and 2 also stops further paging. Code 3
				// means an empty page.
				if (msg.arg1 == 0) {
					discussRoom.adapter.notifyDataSetChanged();
					discussRoom.listView.onRefreshComplete();
				} else if (msg.arg1 == 1) {
					discussRoom.adapter.notifyDataSetChanged();
					discussRoom.listView.onRefreshComplete();
				} else if (msg.arg1 == 2) {
					discussRoom.noMore = true;
					discussRoom.adapter.notifyDataSetChanged();
					discussRoom.listView.onRefreshComplete();
				} else if (msg.arg1 == 3) {
					AppUtils.showToast(discussRoom, "");
					discussRoom.noMore = true;
					discussRoom.listView.onRefreshComplete();
				}
			}
		} else if (msg.what == 2) {
			// Unless the request failed, lastTime becomes the current time in seconds, even when
			// nothing new arrived. For example, 123456789 ms becomes 123456.
			if (msg.arg1 != -1) {
				discussRoom.lastTime = System.currentTimeMillis();
				discussRoom.lastTime = discussRoom.lastTime / 1000;
			}
			if (msg.arg1 == -1) {
				AppUtils.showToast(discussRoom, "");
				discussRoom.listView.onRefreshComplete();
			} else if (msg.arg1 == 1) {
				// An arg1 of 1 means the time query returned no new topics.
				AppUtils.showToast(discussRoom, "");
				discussRoom.listView.onRefreshComplete();
			} else {
				ArrayList<ForumQuestion> topics = (ArrayList<ForumQuestion>) msg.obj;
				for (int i = 0; i < topics.size(); i++) {
					if (!discussRoom.items.contains(topics.get(i))) {
						discussRoom.items.add(topics.get(i));
					}
				}
				discussRoom.adapter.notifyDataSetChanged();
				discussRoom.listView.onRefreshComplete();
			}
		}
	}

}
