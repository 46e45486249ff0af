/*
 * Copies one board message's content to the system clipboard, shows a confirmation toast and
 * closes the popup that offered the action.
 */
package org.solmeto.gui.personal;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import org.solmeto.common.AppUtils;
import org.solmeto.common.PopupDialog;
import org.solmeto.model.Message2;

class CopyClickListener implements View.OnClickListener
{
	final BoardItemClickListener parent;
	private final Message2 message;
	private final PopupDialog popup;
	
	CopyClickListener(BoardItemClickListener parent, Message2 msg, PopupDialog dlg)
	{
		this.parent = parent;
		message = msg;
		popup = dlg;
	}
	
	@Override
	public void onClick(View v) 
  	{
  		// The context is reached through the parent listener's board view, and the text-based
  		// android.text ClipboardManager is used.
  		ClipboardManager cmb = (ClipboardManager) parent.boardView.context.getSystemService(Context.CLIPBOARD_SERVICE);
  		cmb.setText(message.getContent());
  		AppUtils.showToast(parent.boardView.context, "复制成功");
  		popup.dismiss();
  	}
}
