/*
 * Wraps the root view of one daily card box and hands out its child views by id, looking each one
 * up again on every call instead of keeping references.
 */
package org.solmeto.gui.daily;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.solmeto.R;

/**
 * The views of one box of the daily card.
 */
class DailyViewHolder {
	/**
	 * The box's root, which every getter searches below, so it must be the inflated layout that
	 * holds all the daily_item ids.
	 */
	final View root;

	DailyViewHolder(View root) {
		this.root = root;
	}

	/**
	 * The casting getters throw ClassCastException if the view under that id is of another type,
	 * and findViewById gives null when the id is not under root.
	 */
	ImageView getIconView() {
		return (ImageView) root.findViewById(R.id.daily_item_icon);
	}

	ImageView getProductImageView() {
		return (ImageView) root.findViewById(R.id.daily_item_body_product_image);
	}

	View getEnabledView() {
		return root.findViewById(R.id.daily_item_foot_layout);
	}

	View getShareView() {
		return root.findViewById(R.id.daily_item_share);
	}

	View getCollapseView() {
		return root.findViewById(R.id.daily_item_collapse);
	}

	View getProductLayout() {
		return root.findViewById(R.id.daily_item_body_product_layout);
	}

	View getArticleLayout() {
		return root.findViewById(R.id.daily_item_article_layout);
	}

	TextView getTitleView() {
		return (TextView) root.findViewById(R.id.daily_item_head_title);
	}

	TextView getSubtitleView() {
		return (TextView) root.findViewById(R.id.daily_item_head_clickable_text);
	}

	TextView getNameView() {
		return (TextView) root.findViewById(R.id.daily_item_foot_clickable_text);
	}

	TextView getCaptionView() {
		return (TextView) root.findViewById(R.id.daily_item_foot_title);
	}

	TextView getContentView() {
		return (TextView) root.findViewById(R.id.daily_item_body_text);
	}

	TextView getProductNameView() {
		return (TextView) root.findViewById(R.id.daily_item_body_product_name);
	}

	TextView getProductDescView() {
		return (TextView) root.findViewById(R.id.daily_item_body_product_desc);
	}
}
