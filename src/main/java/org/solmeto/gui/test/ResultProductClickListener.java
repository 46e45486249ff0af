/*
 * Opens ProductDetailAct for a product tapped in TestResult's product list. It passes the product
 * id as the "id" extra.
 */
package org.solmeto.gui.test;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Product;

class ResultProductClickListener implements OnItemClickListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestResult host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	ResultProductClickListener(TestResult host)
	{
		this.host = host;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads from the list's current contents, which change each time a category is tapped.
		Product entity = (Product)host.productListView.getItemAtPosition(position);
		
		Intent intent = new Intent(host.getBaseContext(), ProductDetailAct.class);
		// The intent is built from the base context and launched with FLAG_ACTIVITY_NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("id", entity.productId);
		host.startActivity(intent);
	}
}
