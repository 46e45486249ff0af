/*
 * Runs on the thread that LikeClickListener starts and passes the comment to handleResult on the
 * comment list activity.
 */
package org.solmeto.gui.journal;

import org.solmeto.model.PlainContent;

class LikeRunnable implements Runnable {
	
	final LikeClickListener listener;
	private final PlainContent comment;
	
	LikeRunnable(LikeClickListener listener, PlainContent comment ) {
		this.listener = listener;
		this.comment = comment;
	}

	@Override
	public void run() {
		listener.adapter.activity.handleResult(comment);
	}
}
