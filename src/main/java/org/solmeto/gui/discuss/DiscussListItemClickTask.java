/*
 * Reports one view of a discussion to the server by its id. It runs on its own thread so the tap
 * does not wait, and the result is ignored.
 */
package org.solmeto.gui.discuss;

import org.solmeto.common.SolmeToApi;
import org.solmeto.model.ForumQuestion;

class DiscussListItemClickTask implements Runnable {

	final DiscussListItemClickListener clickListener;
	private final ForumQuestion item;

	DiscussListItemClickTask(DiscussListItemClickListener clickListener,
			ForumQuestion item) {
		this.clickListener = clickListener;
		this.item = item;
	}

	@Override
	public void run() {
		SolmeToApi.addDiscussViewCount(item.id);
	}

}
