/*
 * On a background thread, builds TestResult.productsByCategory once from the host's result lists
 * and stores the lessons in TestResult.lessons. It then posts message 0 to resultHandler so
 * ResultHandler fills the lists. When the map already exists, the cached data is reused and only
 * the message is sent.
 */
package org.solmeto.gui.test;

import java.util.ArrayList;
import java.util.HashMap;

import org.solmeto.model.Product;

class ResultDataLoaderThread extends Thread
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestResult host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	ResultDataLoaderThread(TestResult host)
	{
		this.host = host;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void run()
	{
		// The static map works as a cache; ResultRetryListener sets it back to null so the next
		// run rebuilds it.
		if (TestResult.productsByCategory == null)
		{
			// The first list holds products and the second holds lessons; both are cast unchecked.
			ArrayList lists[] = host.getResultLists();
			
			ArrayList<Product> result = lists[0];
			TestResult.lessons = lists[1];
			
			Product product = null;
			ArrayList<Product> products = null;
			
			// Categorize the result.
			TestResult.productsByCategory = new HashMap<String, ArrayList<Product>>();
			
			// Groups products by categoryName while keeping their order, e.g. A(X), B(Y), C(X)
			// gives {X: [A, C], Y: [B]}.
			for (int i = 0; i < result.size(); i++)
			{
				product = result.get(i);
				products = TestResult.productsByCategory.get(product.categoryName);
				
				if (products == null)
				{
					products = new ArrayList<Product>();
				}
				
				products.add(product);
				// Putting the same list back again changes nothing for an existing category; it
				// matters only when the list was just created.
				TestResult.productsByCategory.put(product.categoryName, products);
			}
		}
		
		// sendEmptyMessage leaves arg1 at 0, so ResultHandler takes its success path and case 0.
		host.resultHandler.sendEmptyMessage(0);
	}
}
