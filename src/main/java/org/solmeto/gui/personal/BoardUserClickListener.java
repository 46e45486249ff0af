/*
 * Opens PersonalAct for the author of a board message when the author's view is clicked.
 */
package org.solmeto.gui.personal;

import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Message2;

class BoardUserClickListener implements View.OnClickListener
{
	final MessageBoardListView boardView;
	private final Message2 message;
	
	BoardUserClickListener(MessageBoardListView boardView, Message2 msg)
	{
		this.boardView = boardView;
		message = msg;
	}

	@Override
	public void onClick(View v) 
	{
		// A message from the current user opens PersonalAct with no extras, which gives the own
		// profile. Any other sender's uID, nickname and avator are passed instead, so that user's
		// profile loads read-only.
		if (message.getFromId().equals(SolmeToApi.currentUserId))
		{
			AppUtils.startActivity(boardView.context, PersonalAct.class, null);
		}
		else
		{
			HashMap headerargs = new HashMap();
			headerargs.put("uID", message.getFromId());
			headerargs.put("nickname", message.getNickname());
			headerargs.put("avator", message.getAvatar());
			AppUtils.startActivity(boardView.context, PersonalAct.class, headerargs);
		}		
	}
}
