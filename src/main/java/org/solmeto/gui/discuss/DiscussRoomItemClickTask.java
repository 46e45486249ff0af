/*
 * Reports one view of a room topic to the server by its id, on its own thread. The result is
 * ignored.
 */
package org.solmeto.gui.discuss;

import org.solmeto.common.SolmeToApi;
import org.solmeto.model.ForumQuestion;

class DiscussRoomItemClickTask implements Runnable {

	final DiscussRoomItemClickListener clickListener;
	private final ForumQuestion item;

	DiscussRoomItemClickTask(DiscussRoomItemClickListener clickListener,
			ForumQuestion item) {
		this.clickListener = clickListener;
		this.item = item;
	}

	@Override
	public void run() {
		SolmeToApi.addDiscussViewCount(item.id);
	}

}
