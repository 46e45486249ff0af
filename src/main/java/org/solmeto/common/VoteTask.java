/*
 * Runnable for VoteListener that calls the list view's handleComment with the comment, off the UI
 * thread.
 */
package org.solmeto.common;

import org.solmeto.model.TypedContent;

class VoteTask  implements Runnable{
	final VoteListener parent;
	private final TypedContent comment;

	VoteTask(VoteListener parent, TypedContent comment){
		this.parent=parent;
		this.comment=comment;
	}

	@Override
	public void run() {
		parent.view.handleComment(comment);
	}
}
