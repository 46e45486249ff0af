/*
 * Back button of the comment list; it runs the activity's normal back action.
 */
package org.solmeto.gui.journal;

import android.view.View;

class CommentBackListener implements View.OnClickListener {
	final JournalCommentListAct activity;
	
	CommentBackListener( JournalCommentListAct act ) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
