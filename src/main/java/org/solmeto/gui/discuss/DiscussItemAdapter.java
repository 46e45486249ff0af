/*
 * Binds ForumComment objects to item_discuss_comment rows, reusing views through a
 * CommentViewHolder held in the row tag. Avatars load through a FinalBitmap created per adapter,
 * and each bind attaches a fresh CommentUserClickListener for that comment.
 */
package org.solmeto.gui.discuss;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.RichTextHelper;
import org.solmeto.model.ForumComment;

class DiscussItemAdapter extends ArrayAdapter<ForumComment>{
	
	FinalBitmap imageLoader;
	Activity activity;
	public DiscussItemAdapter(Activity activity, List<ForumComment> items) {
		super(activity, 0, items);
		imageLoader=FinalBitmap.create(activity);
		this.activity=activity;
	}

	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Activity activity=(Activity)getContext();
		
		ForumComment comment=getItem(position);
		CommentViewHolder holder;
		if(view==null){
			view=activity.getLayoutInflater().inflate(R.layout.item_discuss_comment, null);
			holder=new CommentViewHolder(view);
			view.setTag(holder);
		}else{
			holder=(CommentViewHolder)view.getTag();
		}
		
		AppUtils.loadImage(holder.getAvatarView(), comment.avatar, imageLoader);
		// A new listener per bind replaces the one a recycled row held for its earlier comment.
		holder.getAvatarView().setOnClickListener(new CommentUserClickListener(this,comment));
		holder.getTimeView().setText(comment.content);
		// Reads back the text just set and passes it, the flag true and the comment id to
		// RichTextHelper along with that same view.
		RichTextHelper.applyRichText(this.activity, holder.getTimeView(), holder.getTimeView().getText().toString(), true, comment.id);
		holder.getNameView().setText(comment.nickname);
		holder.getContentView().setText(comment.commitDate);
		return view;
	}
}
