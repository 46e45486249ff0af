/*
 * Caches the child views of one comment row so the view tree is searched only until each child is
 * found.
 */
package org.solmeto.gui.discuss;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.solmeto.R;

/**
 * Wraps a single row view. Each getter looks up its child on the first call and returns the stored
 * reference after that. A row that is reused with the same holder therefore skips repeated
 * findViewById searches.
 */
class CommentViewHolder {
	private TextView nameView;
	private TextView contentView;
	private TextView timeView;
	private ImageView avatarView;
	private View rootView;
	
	public CommentViewHolder(View convertView) {
		rootView = convertView;
	}
	
	public TextView getNameView() {
		if(nameView == null) {
			nameView = (TextView) rootView.findViewById(R.id.discuss_item_username);
		}
		return nameView;
	}
	
	public TextView getTimeView() {
		if(timeView == null) {
			timeView = (TextView) rootView.findViewById(R.id.discuss_item_time);
		}
		return timeView;
	}
	
	public TextView getContentView() {
		if(contentView == null) {
			contentView = (TextView) rootView.findViewById(R.id.discuss_item_content);
		}
		return contentView;
	}
	
	public ImageView getAvatarView() {
		if(avatarView == null) {
			avatarView = (ImageView) rootView.findViewById(R.id.discuss_item_avator);
		}
		return avatarView;
	}
}
