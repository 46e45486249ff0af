/*
 * Handles taps on hall list rows by opening the product detail screen for the tapped Product2's
 * id, marked as coming from comment.
 */
package org.solmeto.gui.discuss;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Product2;

class DiscussHallItemListener implements AdapterView.OnItemClickListener {

	final DiscussHall hall;
	
	DiscussHallItemListener(DiscussHall hall){
		this.hall = hall;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		// The row's item is read through the adapter, so the cast holds only while the adapter
		// serves Product2.
		Product2 item = (Product2)parent.getItemAtPosition(position);
		HashMap<String,String> map = new HashMap<String,String>();
		map.put("id",item.get("id"));
		map.put("from", "comment");
		AppUtils.startActivity(hall, ProductDetailAct.class, map);
	}

}
