/*
 * On click, points the list view's likeCountView and likeIconView at this comment's row views,
 * then runs VoteTask on a new thread. CommentHandler updates whichever views were set last, so a
 * second vote clicked before the first returns receives the first result.
 */
package org.solmeto.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.solmeto.model.TypedContent;

/**
 * 给评论点赞/踩
 * 	后台返回点赞/踩成功
 * 	   或 点赞数/踩数
 */
class VoteListener implements View.OnClickListener {
	final CommentListView view;
	private final TextView textView;
	private final ImageView imageView;
	private final TypedContent comment;
	VoteListener(CommentListView view,TextView textView,ImageView imageView,TypedContent comment){
		this.view=view;
		this.textView=textView;
		this.imageView=imageView;
		this.comment=comment;
	}
	
	@Override
	public void onClick(View v) {
		view.likeCountView=this.textView;
		view.likeIconView=this.imageView;
		new Thread(new VoteTask(this, comment)).start();
	}
	
}
