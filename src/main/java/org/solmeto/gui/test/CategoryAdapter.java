/*
 * Shows a list of category names, one inflated row per item. Each row's child views are cached in
 * a CategoryViewHolder kept in the row's tag. The row at selectedIndex gets a red triangle and
 * every other row a green one. Click listeners change selectedIndex and call notifyDataSetChanged,
 * so getView redraws the icons.
 */
package org.solmeto.gui.test;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

import org.solmeto.R;

class CategoryAdapter extends ArrayAdapter<String>
{
	// ===========================================================
	// Fields
	// ===========================================================	
	Activity activity;
	/**
	 * Starts at 0, so before any click the first row is drawn as selected.
	 */
	int selectedIndex = 0;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	public CategoryAdapter(Activity activity, List<String> results)
	{
		// The resource id 0 is not used to build rows, because getView is overridden and inflates
		// its own layout.
		super(activity, 0, results);
		this.activity = activity;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public View getView(int position, View convertView, ViewGroup parent)
	{
		CategoryViewHolder viewHolder = null;
		String entity = getItem(position);

		// A null convertView means there is no row to recycle, so one is inflated and its holder
		// is stored in the tag; a recycled row brings its holder back through getTag.
		if (convertView == null)
		{
			convertView = activity.getLayoutInflater().inflate(R.layout.test_category_entry, null);
			viewHolder = new CategoryViewHolder(convertView);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (CategoryViewHolder)convertView.getTag();
		}
		
		viewHolder.getTitle().setText(entity);
		
		// Update the indicator icon according to the state of current item.
		viewHolder.getContainer();
		ImageView icon = viewHolder.getIcon();
		
		// Every row's icon is reset here, so a recycled row never keeps the red triangle of the
		// row it used to show.
		if (selectedIndex == position)
		{
			icon.setImageResource(R.drawable.triangle_red);
		}
		else
		{
			icon.setImageResource(R.drawable.triangle_green);
		}
		
		return convertView;
	}
}
