/*
 * Opens the detail screen for a product tapped in TestRecommend's product list. It passes the
 * product id and the marker "test_result" as extras.
 */
package org.solmeto.gui.test;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Product;

class RecommendProductClickListener implements OnItemClickListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestRecommend host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	RecommendProductClickListener(TestRecommend host)
	{
		this.host = host;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the item from productList, so it follows whichever category
		// RecommendCategoryClickListener last loaded.
		Product entity = (Product)host.productList.getItemAtPosition(position);
		
		// The intent is built from the base context rather than the activity.
		Intent intent = new Intent(host.getBaseContext(), ProductDetailAct.class);
		// The launch uses FLAG_ACTIVITY_NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("id", entity.productId);
		intent.putExtra("from", "test_result");
		host.startActivity(intent);
	}
}
