/*
 * Holds one inflated header view and looks up its title, subtitle and image children on first
 * request, caching each so later calls skip findViewById. Cached views stay bound to the root
 * passed in, so a holder serves only that header.
 */
package org.solmeto.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.solmeto.R;

class HeaderViewHolder {
	private View root;
	public HeaderViewHolder(View root) {
		this.root=root;
	}

	private TextView titleView,subtitleView;
	public TextView getTitleView() {
		if(titleView==null){
			titleView=(TextView) root.findViewById(R.id.header_title);
	    }
		return titleView;
	}
	public TextView getSubtitleView() {
		if(subtitleView==null){
			subtitleView=(TextView) root.findViewById(R.id.header_subtitle);
	    }
		return subtitleView;
	}
	
	private ImageView imageView;
	public ImageView getImageView() {
		if(imageView==null){
			imageView=(ImageView) root.findViewById(R.id.header_image);
	    }
		return imageView;
	}
}
