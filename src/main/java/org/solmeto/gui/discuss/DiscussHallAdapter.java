/*
 * Binds Product2 entries to item_hall_list rows through a DiscussHallViewHolder stored in each
 * row's tag. Each bind reads the name, brand, commentDate, commentCount and picPath keys. One
 * FinalBitmap per adapter loads the avatars and shows default_product while an image loads.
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
import org.solmeto.model.Product2;

/**
 * 讨论大厅列表
 * 
 */
class DiscussHallAdapter extends ArrayAdapter<Product2> {
	final DiscussHall hall;

	FinalBitmap imageLoader;
	Activity activity;

	public DiscussHallAdapter(DiscussHall hall, Activity activity,
			List<Product2> items) {
		super(activity, 0, items);
		imageLoader = FinalBitmap.create(activity);
		imageLoader.configLoadingImage(R.drawable.default_product);
		this.activity = activity;
		this.hall = hall;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// This local shadows the activity field; both refer to the activity given to the
		// constructor.
		Activity activity = (Activity) getContext();

		Product2 product = getItem(position);
		DiscussHallViewHolder holder;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(
					R.layout.item_hall_list, null);
			// New holders receive the hall so each knows its owning screen; recycled rows reuse
			// the holder from the tag.
			holder = new DiscussHallViewHolder(hall, view);
			view.setTag(holder);
		} else {
			holder = (DiscussHallViewHolder) view.getTag();
		}

		holder.getTitleView().setText(product.get("name"));
		holder.getBrandView().setText(product.get("brand"));
		holder.getDateView().setText(product.get("commentDate"));
		holder.getCountView().setText(product.get("commentCount"));

		AppUtils.loadImage(holder.getAvatarView(), product.get("picPath"), imageLoader);
		return view;
	}
}
