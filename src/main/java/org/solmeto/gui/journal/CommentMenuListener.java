/*
 * Shows a PopupDialog when a comment row is tapped, titled with the author's nickname. It offers
 * two styled text buttons, reply and copy. Each gets the comment and the dialog, so it can dismiss
 * the popup after acting.
 */
package org.solmeto.gui.journal;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.PopupDialog;
import org.solmeto.model.PlainContent;

class CommentMenuListener  implements View.OnClickListener {
	
	final CommentAdapter adapter;
	private final PlainContent comment;
	
	CommentMenuListener(CommentAdapter adapter, PlainContent comment ) {
		this.adapter = adapter;
		this.comment = comment;	
	}

	@Override
	public void onClick(View v) {
		PopupDialog dialog = PopupDialog.create(adapter.activity);
		// For example, nickname "abc" gives the message "abc的评论".
		dialog.setMessage(new StringBuilder().append(comment.nickname).append("的").append("评论").toString());		
		
		ArrayList views = new ArrayList();				
		
		TextView textView = new TextView(adapter.activity);
        textView.setText("回复");

        // Padding is 5 dp at the sides and 10 dp top and bottom, converted to pixels; the copy
        // option repeats the same style.
        textView.setPadding(AppUtils.dpToPx(5), AppUtils.dpToPx(10), AppUtils.dpToPx(5), AppUtils.dpToPx(10));
        textView.setTextColor(adapter.activity.getResources().getColor(R.color.white));
        textView.setBackgroundDrawable(adapter.activity.getResources().getDrawable(R.drawable.white_btn_style));        
        // ReplyClickListener opens a CommentDialog2 to reply to this comment.
        textView.setOnClickListener( new ReplyClickListener(this, comment, dialog) );
        views.add(textView);        
        
        TextView textView2 = new TextView(adapter.activity);
        textView2.setText("复制内容");

        textView2.setPadding(AppUtils.dpToPx(5), AppUtils.dpToPx(10), AppUtils.dpToPx(5), AppUtils.dpToPx(10));
        textView2.setTextColor(adapter.activity.getResources().getColor(R.color.white));
        textView2.setBackgroundDrawable(adapter.activity.getResources().getDrawable(R.drawable.white_btn_style));        
        // CopyClickListener puts the comment text on the clipboard.
        textView2.setOnClickListener( new CopyClickListener(this, comment, dialog) );
        views.add(textView2);
        
        dialog.setContentViews(views);
		dialog.show();
	}
}
