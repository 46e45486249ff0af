/*
 * Holds one journal row's layout and hands out its child views lazily. Each getter searches the
 * row with findViewById on first use, keeps the result in a field and returns that field on later
 * calls, so binding the same row again skips the search.
 */
package org.solmeto.gui.journal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.solmeto.R;

class JournalItemHolder {
	private View itemView;
	/**
	 * Package-visible, unlike the other cached views, so same-package code can read it directly.
	 * It stays null until getContainer is first called.
	 */
	LinearLayout container;
	private TextView titleView;
	private TextView subtitleView;
	private TextView timeView;
	private TextView countView;
	private ImageView coverImage;
	private ImageView iconImage;
	
	public JournalItemHolder(View layout){
		itemView = layout;
	}
	
	public LinearLayout getContainer(){
		// A null result from the search is not remembered, so an id missing from the layout is
		// searched again on every call.
		if(container==null){
			container = (LinearLayout)itemView.findViewById(R.id.item_jn_container);
		}
		return container;
	}

	public TextView getTitleView() {
		if(titleView==null){
			titleView = (TextView)itemView.findViewById(R.id.jn_title);
		}
		return titleView;
	}
	
	public TextView getSubtitleView() {
		if(subtitleView==null){
			subtitleView = (TextView)itemView.findViewById(R.id.jn_content);
		}
		return subtitleView;
	}
	
	public TextView getTimeView(){
		if(timeView==null){
			timeView = (TextView)itemView.findViewById(R.id.jn_time);
		}
		return timeView;
	}
	
	public TextView getCountView(){
		if(countView==null){
			countView = (TextView)itemView.findViewById(R.id.jn_counter);
		}
		return countView;
	}

	public ImageView getCoverImage() {
		if(coverImage==null){
			coverImage = (ImageView)itemView.findViewById(R.id.jn_cover);
		}
		return coverImage;
	}

	public ImageView getIconImage() {
		if(iconImage==null){
			iconImage = (ImageView)itemView.findViewById(R.id.item_jn_icon);
		}
		return iconImage;
	}
	
	
}
