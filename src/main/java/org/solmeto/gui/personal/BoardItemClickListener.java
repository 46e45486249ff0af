/*
 * Builds and shows a popup for one message-board entry. The popup is titled with the sender's
 * nickname and offers two styled text actions, reply and copy. Each action's listener receives
 * this listener, the message and the popup, so it can reach the board's context and dismiss the
 * popup after acting.
 */
package org.solmeto.gui.personal;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.PopupDialog;
import org.solmeto.model.Message2;

class BoardItemClickListener implements View.OnClickListener
{
	final MessageBoardListView boardView;
	private final Message2 message;
	
	BoardItemClickListener(MessageBoardListView boardView, Message2 msg)
	{
		this.boardView = boardView;
		message = msg;
	}

	@Override
	public void onClick(View v)
	{
		PopupDialog d = PopupDialog.create(boardView.context);
    	d.setMessage(message.getNickname() + "的留言");
    	ArrayList list = new ArrayList();
    	TextView replyText = new TextView(boardView.context);
    	replyText.setText("回复");
    	// Padding is 5 dp left and right and 10 dp top and bottom, converted to pixels by
    	// AppUtils.dpToPx; the copy action uses the same values.
    	replyText.setPadding(AppUtils.dpToPx(5), AppUtils.dpToPx(10), AppUtils.dpToPx(5), AppUtils.dpToPx(10));
    	replyText.setTextColor(boardView.getResources().getColor(R.color.dark));
    	replyText.setBackgroundDrawable(boardView.getResources().getDrawable(R.drawable.tag_bg_selector));
    	replyText.setOnClickListener(new ReplyClickListener(this,message,d));
		list.add(replyText);
		TextView copyText = new TextView(boardView.context);
    	copyText.setText("复制内容");
    	copyText.setPadding(AppUtils.dpToPx(5), AppUtils.dpToPx(10), AppUtils.dpToPx(5), AppUtils.dpToPx(10));
    	copyText.setTextColor(boardView.getResources().getColor(R.color.dark));
    	copyText.setBackgroundDrawable(boardView.getResources().getDrawable(R.drawable.tag_bg_selector));
    	copyText.setOnClickListener(new CopyClickListener(this,message,d));
    	list.add(copyText);
		// The list holds the reply action first and the copy action second.
		d.setContentViews(list);
		d.show();
			
	}
	
}
