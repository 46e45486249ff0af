/*
 * Caches the child views of one hall list row. Each getter looks its view up under the row root on
 * the first call and returns the stored reference afterwards. A found view is therefore searched
 * for at most once during the life of the row.
 */
package org.solmeto.gui.discuss;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.solmeto.R;

/**
 * 讨论大厅列表的条目视图
 * 
 */
class DiscussHallViewHolder {
	final DiscussHall hall;

	/**
	 * Inflated row this holder belongs to; every lookup searches only under it.
	 */
	private View root;
	private TextView titleView;
	private TextView brandView;
	private TextView dateView;
	private TextView countView;
	private ImageView avatarView;

	public DiscussHallViewHolder(DiscussHall hall, View root) {
		this.hall = hall;
		this.root = root;
	}

	public TextView getTitleView() {
		// Null means not looked up yet; an id absent from the row stays null and is searched again
		// on the next call.
		if (titleView == null) {
			titleView = (TextView) root
					.findViewById(R.id.discuss_hall_list_itemTitle);
		}

		return titleView;
	}

	public TextView getBrandView() {
		if (brandView == null) {
			brandView = (TextView) root
					.findViewById(R.id.discuss_hall_list_itemBrand);
		}

		return brandView;
	}

	public TextView getDateView() {
		if (dateView == null) {
			dateView = (TextView) root
					.findViewById(R.id.discuss_hall_list_itemDate);
		}

		return dateView;
	}

	public TextView getCountView() {
		if (countView == null) {
			countView = (TextView) root
					.findViewById(R.id.discuss_hall_list_itemCount);
		}

		return countView;
	}

	public ImageView getAvatarView() {
		if (avatarView == null) {
			avatarView = (ImageView) root
					.findViewById(R.id.discuss_hall_list_itemAvatar);
		}

		return avatarView;
	}

}
