/*
 * Opens a CommentDialog2 to reply to a comment, then closes the popup menu.
 */
package org.solmeto.gui.journal;

import android.view.View;

import org.solmeto.R;
import org.solmeto.common.PopupDialog;
import org.solmeto.gui.CommentDialog2;
import org.solmeto.model.PlainContent;

class ReplyClickListener implements View.OnClickListener {
	
	final CommentMenuListener menuListener;
	private final PlainContent comment;
	private final PopupDialog dialog;
	
	ReplyClickListener(CommentMenuListener menuListener, PlainContent comment, PopupDialog dialog ) {
		this.menuListener = menuListener;
		this.comment = comment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		//reply
		
		

		CommentDialog2 cmtDialog = new CommentDialog2(menuListener.adapter.activity,  R.style.comment_dlg_style);
		// The dialog gets the author's fromId, the nickname for its hint, the article id and type
		// "3". Its results go to the activity's handler, the same one that receives the submit and
		// page messages.
		cmtDialog.setExtra(comment.fromId);
		cmtDialog.setHintPrefix(comment.nickname);
		cmtDialog.setTargetId(menuListener.adapter.activity.articleId);
		cmtDialog.setType("3");
		cmtDialog.setCallback(menuListener.adapter.activity.handler);
		
		cmtDialog.show();
		
		dialog.dismiss();
	}
}
