/*
 * Grid adapter whose items are drawable resource ids; each cell shows its icon and a selection
 * mark that appears only on the cell at selectedPosition.
 */
package org.solmeto.gui.personal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.R;

class IconAdapter extends ArrayAdapter {
	public List items = null;
	public FinalBitmap bitmapHelper = null;
	/**
	 * -1 matches no position, so no cell is marked until a caller sets an index.
	 */
	public int selectedPosition = -1;
	
	public IconAdapter(Activity context, List items) {
		super(context, 0, items);
		this.items = items;
		this.bitmapHelper = FinalBitmap.create(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

        Activity context = (Activity) getContext();
        // Items must be Integer resource ids; any other type fails this cast.
        Integer resId = (Integer) getItem(position);
        
        View view = null;
        ViewHolder viewHolder = null;
        
        // Recycled cells reuse the ViewHolder stored in their tag, so the view lookups happen once
        // per inflated cell.
        if(convertView == null) {
        	
            view = context.getLayoutInflater().inflate(R.layout.list_skin_product, null);

            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
            
        } else {
        	view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.getIconView().setImageResource(resId);
        
        // Both branches set visibility because a recycled cell may still show the mark from the
        // position it held before.
        if(position == this.selectedPosition) {
        	viewHolder.getSelectedFlag().setVisibility(View.VISIBLE);
        } else {
        	viewHolder.getSelectedFlag().setVisibility(View.INVISIBLE);
        }

        return view;
    }
}
