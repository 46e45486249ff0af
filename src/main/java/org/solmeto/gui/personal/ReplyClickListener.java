/*
 * Opens a CommentDialog set up as a reply to one board message, then closes the popup that offered
 * the action.
 */
package org.solmeto.gui.personal;

import android.view.View;

import org.solmeto.R;
import org.solmeto.common.PopupDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.CommentDialog;
import org.solmeto.model.Message2;

class ReplyClickListener implements View.OnClickListener 
{
	final BoardItemClickListener parent;
	private final Message2 message;
	private final PopupDialog popup;
	
	ReplyClickListener(BoardItemClickListener parent, Message2 msg, PopupDialog dlg)
	{
		this.parent = parent;
		message = msg;
		popup = dlg;
	}
	
	@Override
	public void onClick(View v) 
  	{//显示评论界面
  		CommentDialog dialog=new CommentDialog(parent.boardView.context,R.style.dialog);
  		// The extra id and prefix come from the message's sender and the host and target ids from
  		// the message itself. The reply is posted as the current user, and results go to the
  		// board's ownerHandler.
  		dialog.setExtraId(message.getFromId());
  		dialog.setPrefix(message.getNickname());
  		dialog.setHostId(message.getHostId());
  		dialog.setFromId(SolmeToApi.currentUserId);
  		dialog.setHint("回复" + message.getNickname() + "的留言");
  		dialog.setTargetId(message.getId());
  		dialog.setResultHandler(parent.boardView.ownerHandler);
  		dialog.show();
  		popup.dismiss();
  	}
}
