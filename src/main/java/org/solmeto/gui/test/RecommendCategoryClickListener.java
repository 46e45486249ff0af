/*
 * Handles a category tap on the TestRecommend screen. It marks the tapped row as selected in the
 * CategoryAdapter and redraws the list. It then fills the product list with the products stored
 * under that category in TestRecommend.productsByLabel.
 */
package org.solmeto.gui.test;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.ArrayList;

import org.solmeto.model.Product;

class RecommendCategoryClickListener implements OnItemClickListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestRecommend host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	RecommendCategoryClickListener(TestRecommend host)
	{
		this.host = host;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		CategoryAdapter categoryAdapter = (CategoryAdapter)host.categoryList.getAdapter();
		categoryAdapter.selectedIndex = position;
		// Needed so getView runs again and moves the red triangle to the tapped row.
		categoryAdapter.notifyDataSetChanged();
		
		String category = (String)host.categoryList.getItemAtPosition(position);
		// productsByLabel must hold an entry for every shown category, since a null list would
		// throw in the loop below.
		ArrayList<Product> products = TestRecommend.productsByLabel.get(category);
		
		// Update product listview.
		ProductAdapter productAdapter = (ProductAdapter)host.productList.getAdapter();
		// Clearing first replaces the list instead of adding to it, so two taps on the same
		// category do not show its products twice.
		productAdapter.clear();
		
		for (Product product : products)
		{
			productAdapter.add(product);
		}
		
		productAdapter.notifyDataSetChanged();
	}
}
