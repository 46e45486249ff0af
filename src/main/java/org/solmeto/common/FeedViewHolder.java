/*
 * Holds one feed row's root view and looks up each child view by id the first time its getter is
 * called. The result is cached in a field, so later binds of the same reused row skip
 * findViewById. A null lookup result is not cached, so it would be looked up again on the next
 * call.
 */
package org.solmeto.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.solmeto.R;

class FeedViewHolder
{

	MessLayout tagLayout;
	private ImageView avatarView;
	private TextView fansView;
	private TextView likesView;
	private TextView detailView;
	private TextView countText;
	private TextView titleView;
	private TextView subtitleView;
	private View itemView;

	/**
	 * The view must be the inflated feed_row layout, since every getter searches inside it.
	 */
	public FeedViewHolder(View view)
	{
		itemView = view;
	}

	public TextView getSubtitle()
	{
		if (subtitleView == null)
		{
			subtitleView = (TextView) itemView.findViewById(R.id.feed_subtitle);
		}
		return subtitleView;
	}

	public TextView getTitle()
	{
		if (titleView == null)
		{
			titleView = (TextView) itemView.findViewById(R.id.feed_nickname);
		}
		return titleView;
	}

	public TextView getDetail()
	{
		if (detailView == null)
		{
			detailView = (TextView) itemView.findViewById(R.id.feed_content);
		}
		return detailView;
	}

	public TextView getCountText()
	{
		if (countText == null)
		{
			countText = (TextView) itemView.findViewById(R.id.feed_commit_date);
		}
		return countText;
	}

	public TextView getFans()
	{
		if (fansView == null)
		{
			fansView = (TextView) itemView.findViewById(R.id.feed_answer_count);
		}
		return fansView;
	}

	public TextView getLikes()
	{
		if (likesView == null)
		{
			likesView = (TextView) itemView.findViewById(R.id.feed_view_count);
		}
		return likesView;
	}

	public ImageView getAvatar()
	{
		if (avatarView == null)
		{
			avatarView = (ImageView) itemView.findViewById(R.id.feed_avatar);
		}
		return avatarView;
	}

	/**
	 * Resolves the tag strip, which FeedAdapter hides when a question has no tags.
	 */
	public MessLayout getTagLayout()
	{
		if (tagLayout == null)
		{
			tagLayout = (MessLayout) itemView.findViewById(R.id.tag_layout);
		}
		return tagLayout;
	}
}
