package org.solmeto.gui.personal;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.PopupDialog;
import org.solmeto.model.Message2;

/**
 * Long-form options for one message: a popup titled with the author's nickname, offering reply and
 * copy. Both options receive the popup so they can dismiss it after acting. Padding is 5 dp
 * horizontally and 10 dp vertically, converted to pixels.
 */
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
    	TextView message1 = new TextView(boardView.context);
    	message1.setText("回复");
    	message1.setPadding(AppUtils.dpToPx(5), AppUtils.dpToPx(10), AppUtils.dpToPx(5), AppUtils.dpToPx(10));
    	message1.setTextColor(boardView.getResources().getColor(R.color.dark));
    	message1.setBackgroundDrawable(boardView.getResources().getDrawable(R.drawable.tag_bg_selector));
    	message1.setOnClickListener(new ReplyClickListener(this,message,d));
		list.add(message1);
		TextView message2 = new TextView(boardView.context);
    	message2.setText("复制内容");
    	message2.setPadding(AppUtils.dpToPx(5), AppUtils.dpToPx(10), AppUtils.dpToPx(5), AppUtils.dpToPx(10));
    	message2.setTextColor(boardView.getResources().getColor(R.color.dark));
    	message2.setBackgroundDrawable(boardView.getResources().getDrawable(R.drawable.tag_bg_selector));
    	message2.setOnClickListener(new CopyClickListener(this,message,d));
    	list.add(message2);
		d.setContentViews(list);
		d.show();
			
	}
	
}
