/*
 * Applies vote results from the server to the comment list's current like views on the UI thread:
 * with what 0, arg1 0 swaps in the offline vote icon and arg1 1 shows msg.obj as the like count.
 */
package org.solmeto.common;

import android.os.Handler;
import android.os.Message;

import org.solmeto.R;

/**
 * 提交评价服务器返回更新
 */
class CommentHandler extends Handler{
	final CommentListView view;
	CommentHandler(CommentListView view){
		super();
		this.view=view;
	}
	
	@Override
	public void handleMessage(Message msg) {
		AppUtils.log(msg);
		switch(msg.what){
		case 0:
			switch(msg.arg1){
				case 0:
					this.view.likeIconView.setImageResource(R.drawable.vote_button_offline);
					break;
				case 1:
					this.view.likeCountView.setText(msg.obj.toString());
					break;
				
			}
		}
	}
}
