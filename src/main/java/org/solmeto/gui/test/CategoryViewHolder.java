/*
 * Wraps one inflated category row and looks up its container, icon and title child views on first
 * use. Each view is then cached, so findViewById runs at most once per row even when the row is
 * recycled many times.
 */
package org.solmeto.gui.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.solmeto.R;

class CategoryViewHolder
{
	// ===========================================================
	// Fields
	// ===========================================================
	private View itemView;
	private RelativeLayout containerLayout;
	private TextView titleView;
	private ImageView iconView;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	public CategoryViewHolder(View view)
	{
		// Every getter searches this view, so it must be the row inflated from the matching
		// layout.
		itemView = view;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public RelativeLayout getContainer()
	{
		// Lazy lookup: the first call searches the row and later calls return the cached
		// reference.
		if (containerLayout == null)
		{
			containerLayout = (RelativeLayout)itemView.findViewById(R.id.CTERelativeLayout1);
		}
		
		return containerLayout;
	}
	
	public ImageView getIcon()
	{
		if (iconView == null)
		{
			iconView = (ImageView)itemView.findViewById(R.id.ICTImageView1);
		}
		
		return iconView;
	}
	
	public TextView getTitle()
	{
		if (titleView == null)
		{
			titleView = (TextView)itemView.findViewById(R.id.CTETextView1);
		}
		
		return titleView;
	}
}
