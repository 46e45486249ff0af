/*
 * Each tap starts the like request for one comment on a new thread, so the work runs off the UI
 * thread.
 */
package org.solmeto.gui.journal;

import android.view.View;

import org.solmeto.model.PlainContent;

class LikeClickListener implements View.OnClickListener {
	
	final CommentAdapter adapter;
	private final PlainContent comment;
	
	LikeClickListener(CommentAdapter adapter, PlainContent comment ) {
		this.adapter = adapter;
		this.comment = comment;		
	}

	@Override
	public void onClick(View v) {
		new Thread( new LikeRunnable(this, comment) ).start();
	}
}
