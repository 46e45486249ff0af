/*
 * Copies a comment's text to the system clipboard from the comment popup menu, shows a toast, then
 * dismisses the menu that created this listener.
 */
package org.solmeto.common;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import org.solmeto.model.TypedContent;

class CopyListener implements View.OnClickListener {
	final CommentMenuListener parent;
	private final TypedContent comment;
	private final PopupDialog menu;
	CopyListener(CommentMenuListener parent,TypedContent comment,PopupDialog menu){
		this.parent=parent;
		this.comment=comment;
		this.menu=menu;
	}
	@Override
	public void onClick(View v) {
		// Uses android.text.ClipboardManager, which holds plain text only; the context is reached
		// through the parent menu listener's list view.
		ClipboardManager cmb = (ClipboardManager) parent.view.context.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(comment.content);
		AppUtils.showToast(parent.view.context, "");
		menu.dismiss();
	}
}
