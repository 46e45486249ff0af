/*
 * Copies a comment's text to the clipboard from the comment popup, shows a confirmation toast and
 * closes the popup.
 */
package org.solmeto.gui.journal;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import org.solmeto.common.AppUtils;
import org.solmeto.common.PopupDialog;
import org.solmeto.model.PlainContent;

class CopyClickListener implements View.OnClickListener {
	
	final CommentMenuListener menuListener;
	private final PlainContent comment;
	private final PopupDialog dialog;
	
	CopyClickListener(CommentMenuListener menuListener, PlainContent comment, PopupDialog dialog ) {
		this.menuListener = menuListener;
		this.comment = comment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		//copy
		ClipboardManager cmb = (ClipboardManager) menuListener.adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The android.text.ClipboardManager setText stores plain text; the dialog is dismissed
        // last, after the toast.
        cmb.setText(comment.content); 
        AppUtils.showToast(menuListener.adapter.activity, "复制成功");
		
		dialog.dismiss();
	}
}
