/*
 * Binds each brand string to a recycled grid item, showing its title and attaching a click
 * listener that carries the brand id.
 */
package org.solmeto.gui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.solmeto.R;

class HomeListAdapter extends ArrayAdapter {
	ArrayList brands = new ArrayList();
	Activity activity;
	
	public HomeListAdapter(Activity activity, ArrayList objects){
		super(activity, 0, objects);
		
		this.activity = activity;
		this.brands = objects;
		
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		
		IngredientViewHolder holder;
		
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.ingredient_gridview_item, null);
			holder = new IngredientViewHolder(convertView);
			convertView.setTag(holder);
		} else
			holder = (IngredientViewHolder)convertView.getTag();
		
		TextView titleView = holder.getTitleView();
		// item format: title before "@@@@", brand id after "$"
		int i = ((String) this.brands.get(position)).indexOf("@@@@");
		int j = ((String) this.brands.get(position)).indexOf("$");
		String title = ((String) this.brands.get(position)).substring(0, i);
		String id = ((String) this.brands.get(position)).substring(j+1, ((String) this.brands.get(position)).length());
		titleView.setText(title);
		
		// A new listener is set on every bind, since a reused row still holds the one for its
		// previous item.
		holder.getContainer().setOnClickListener(new BrandClickListener(this, titleView, id));
		return convertView;
	}

}
