/*
 * Handles a category tap on the TestResult screen. It highlights the row, then fills the product
 * list with TestResult.productsByCategory's products for that category and logs each name.
 * ResultHandler also triggers this through performItemClick to preselect a category.
 */
package org.solmeto.gui.test;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.ArrayList;

import org.solmeto.common.AppUtils;
import org.solmeto.model.Product;

class ResultCategoryClickListener implements OnItemClickListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestResult host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	ResultCategoryClickListener(TestResult host)
	{
		this.host = host;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		AppUtils.log("hlv_cate onItemClick");
		CategoryAdapter categoryAdapter = (CategoryAdapter)host.categoryListView.getAdapter();
		categoryAdapter.selectedIndex = position;
		// Redraws the category rows so the red triangle follows the new selection.
		categoryAdapter.notifyDataSetChanged();
		
		String category = (String)host.categoryListView.getItemAtPosition(position);
		// The category strings come from productsByCategory's keys, so each has a list here.
		ArrayList<Product> products = TestResult.productsByCategory.get(category);
		// Update product listview.
		ProductAdapter productAdapter = (ProductAdapter)host.productListView.getAdapter();
		// Clearing replaces the old category's products instead of appending to them.
		productAdapter.clear();
		for (Product product : products)
		{
			productAdapter.add(product);
			AppUtils.log(product.name);
		}	
		productAdapter.notifyDataSetChanged();
	}
}
