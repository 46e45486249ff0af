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

		// Resource id 0 is never inflated, because getView inflates every row itself.
		super(activity, 0, items);
		this.activity = activity;

		imageLoader = FinalBitmap.create(activity.getApplicationContext());
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Activity activity = (Activity) getContext();
		PlainContent o = (PlainContent) getItem(position);

		View v = convertView;
		// Rows are inflated once and then reused; the holder kept in the tag caches the child
		// views.
		if (v == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			v = inflater.inflate(R.layout.journal_item2, null);
			JournalItemHolder holder = new JournalItemHolder(v);
			v.setTag(holder);
		}

		JournalItemHolder j = (JournalItemHolder) v.getTag();
		// Listeners are replaced on every bind, because a reused row may have shown another
		// comment.
		j.getContainer().setOnClickListener( new CommentMenuListener(this, o) );
		j.getTitleView().setText(o.nickname);		
		j.getSubtitleView().setText(o.commitDate);		
		j.getTimeView().setText(o.content);			
		// likeCount is a String, so setText treats it as text, not as a resource id.
		j.getCountView().setText(o.likeCount);
		j.getIconImage().setImageResource(o.liked?R.drawable.comment_liked:R.drawable.comment_like);
		j.getIconImage().setOnClickListener(new LikeClickListener(this, o)); 
		j.getCoverImage().setOnClickListener(new AuthorClickListener(this, o));
		
		AppUtils.loadImage(j.getCoverImage(), o.avatar, imageLoader);
		return v;
	}
}
