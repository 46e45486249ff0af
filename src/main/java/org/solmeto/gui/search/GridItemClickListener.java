package org.solmeto.gui.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Product2;

/**
 * Opens the product detail screen for a tapped grid cell. It passes the product id, the origin
 * page and value the grid was opened with, and the current page number.
 */
class GridItemClickListener implements OnItemClickListener{
	
	final GridViewAct activity;
	GridItemClickListener(GridViewAct activity){
		this.activity=activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Product2 product = (Product2) activity.gridView.getItemAtPosition(position);
		
		Intent intent = new Intent(activity,ProductDetailAct.class);
		// The new task flag goes with every detail screen started from this grid.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("id", product.get("id"));
		intent.putExtra("from", activity.fromPage);
		intent.putExtra("from_value", activity.fromValue);
		String page = (String)activity.searchParams.get("page");
		// A missing or empty "page" search parameter is sent as "0". Otherwise the stored string
		// goes through as it is, so for example "3" stays "3".
		intent.putExtra("page", ((page==null || page.isEmpty())?"0":page));
		activity.startActivity(intent);
	}

}
