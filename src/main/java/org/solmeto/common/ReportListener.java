/*
 * From the comment popup menu, opens a CommentDialog2 aimed at the comment's author, filled from
 * the list view's page count, target id, type and owner handler, then dismisses the menu.
 */
package org.solmeto.common;

import android.view.View;

import org.solmeto.R;
import org.solmeto.gui.CommentDialog2;
import org.solmeto.model.TypedContent;

class ReportListener implements View.OnClickListener {
	final CommentMenuListener parent;
	private final TypedContent comment;
	private final PopupDialog menu;
	ReportListener(CommentMenuListener parent,TypedContent comment,PopupDialog menu){
		this.parent=parent;
		this.comment=comment;
		this.menu=menu;
	}
	@Override
	public void onClick(View v) {
		CommentDialog2 commentDialog = new CommentDialog2(parent.view.context, R.style.VoteDialog);
		commentDialog.setExtra(comment.fromId);
		commentDialog.setHintPrefix(comment.nickname);
		// The page count is passed as the sub type in string form.
		commentDialog.setSubType(parent.view.pageCount+ "");
		commentDialog.setTargetId(parent.view.contextId);
		commentDialog.setType(parent.view.contextType);
		// The list view's ownerHandler receives the dialog's result.
		commentDialog.setCallback(parent.view.ownerHandler);
		commentDialog.show();
		menu.dismiss();
	}
}
