/*
 * Binds the comment list of JournalCommentListAct to journal_item2 rows. Each row wires fresh
 * listeners for its comment: tapping the row opens CommentMenuListener, the icon starts a like
 * through LikeClickListener, and the avatar opens the author's profile.
 */
package org.solmeto.gui.journal;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import net.tsz.afinal.FinalBitmap;
import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.model.PlainContent;

class CommentAdapter extends ArrayAdapter<PlainContent> {
	JournalCommentListAct activity;
	
	
	public FinalBitmap imageLoader;
	
	public CommentAdapter(JournalCommentListAct activity, List<PlainContent> items) {

		// Resource id 0 is passed because getView inflates the rows itself.
		super(activity, 0, items);
		this.activity = activity;

		imageLoader = FinalBitmap.create(activity.getApplicationContext());
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Activity activity = (Activity) getContext();
		PlainContent comment = getItem(position);

		View view = convertView;
		// A new row gets a JournalItemHolder stored in its tag, and recycled rows reuse it.
		if (view == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(R.layout.journal_item2, null);
			JournalItemHolder holder = new JournalItemHolder(view);
			view.setTag(holder);
		}

		JournalItemHolder holder = (JournalItemHolder) view.getTag();
		// Listeners are rebuilt on each bind, so a recycled row never acts on the comment it
		// showed before.
		holder.getContainer().setOnClickListener( new CommentMenuListener(this, comment) );
		holder.getTitleView().setText(comment.nickname);		
		holder.getSubtitleView().setText(comment.commitDate);		
		// The time view shows the comment text. The icon switches to the liked drawable once
		// comment.liked is true.
		holder.getTimeView().setText(comment.content);			
		holder.getCountView().setText(comment.likeCount);
		holder.getIconImage().setImageResource(comment.liked?R.drawable.comment_liked:R.drawable.comment_like);
		holder.getIconImage().setOnClickListener(new LikeClickListener(this, comment)); 
		holder.getCoverImage().setOnClickListener(new AuthorClickListener(this, comment));
		
		AppUtils.loadImage(holder.getCoverImage(), comment.avatar, imageLoader);
		return view;
	}
}
