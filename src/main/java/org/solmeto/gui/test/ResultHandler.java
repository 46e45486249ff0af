/*
 * Runs on the UI thread after ResultDataLoaderThread posts its message. It dismisses the loading
 * dialog first, then shows a toast when arg1 is -1. Otherwise, for message 0, it fills the lesson,
 * product and category lists from TestResult's static data. It may preselect a category, and it
 * may open a ProductDialog summarizing the distinct tags of the first category's products.
 */
package org.solmeto.gui.test;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.gui.product.ProductDialog;
import org.solmeto.model.Ingredient;
import org.solmeto.model.Product;

class ResultHandler extends Handler
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestResult host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	ResultHandler(TestResult host)
	{
		this.host = host;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void handleMessage(Message msg)
	{
		// Runs for every message, so the loading dialog closes on both the error and the success
		// path.
		host.loadingDialog.dismiss();

		if (msg.arg1 == -1)
		{
			AppUtils.showToast(host.getBaseContext(), "网络连接错误");
		}
		else
		{
			switch (msg.what)
			{
			case 0:
				// Create category list.
				OptionView option = null;
				ArrayList<OptionView> options = new ArrayList<OptionView>();
				
				// The order of categories follows the HashMap's key iteration, which is not sorted
				// or insertion order.
				ArrayList<String> categories = new ArrayList<String>(TestResult.productsByCategory.keySet());
				
				for (String category : categories)
				{
					option = new OptionView(host.getBaseContext());
					option.setValue(category);
					options.add(option);
				}
							
				// Load journals to ListView.
				host.journalListView.setAdapter(new LessonAdapter(host, TestResult.lessons));
				
				// Load products
				host.productListView.setAdapter(new ProductAdapter(host, new ArrayList<Product>(TestResult.productsByCategory.get(categories.get(0)))));
				
				// Load category info into ListView.
				host.categoryListView.setAdapter(new CategoryAdapter(host, categories));
				
				// Preselection compares each row with selectedCategory; on a match it selects the
				// row and simulates a click. This runs the list's item click handler as if the
				// user had tapped it.
				if (host.selectedCategory != null)
				{
					for (int i = 0; i < host.categoryListView.getAdapter().getCount(); i++)
					{
						if (host.selectedCategory.equals(host.categoryListView.getItemAtPosition(i)))
						{
							host.categoryListView.requestFocusFromTouch();
							host.categoryListView.setSelection(i);
							// getView with a null convertView builds a fresh row only to pass as
							// the clicked view.
							host.categoryListView.performItemClick(host.categoryListView.getAdapter().getView(i, null, null), i, host.categoryListView.getAdapter().getItemId(i));
							break;
						}
					}
				}
				
				if (host.showResultDialog)
				{	
					Ingredient result = new Ingredient();
					result.put("name", "您的肌肤可能有以下问题");
					result.put("cate", "");
					
					// The summary uses only the first category's products, not every category.
					ArrayList<Product> allProducts = new ArrayList<Product>(TestResult.productsByCategory.get(categories.get(0)));
					
					String desc = "";
					ArrayList<String> tags = new ArrayList<String>();
					
					// Keeps each tag once, in first-seen order, e.g. dry, oily, dry gives [dry,
					// oily].
					for (Product product : allProducts)
					{
						if (!tags.contains(product.tag))
						{
							tags.add(product.tag);
						}
					}
					
					for (String tag : tags)
					{
						desc += tag + "$$";
					}
					
					// Removes the trailing separator, so dry$$oily$$ becomes dry$$oily; with no
					// products desc stays empty and nothing is cut.
					if (desc.contains("$$"))
					{
						desc = desc.substring(0, desc.lastIndexOf("$$"));
					}
					
					result.put("desc", desc);
					
					ProductDialog dialog = new ProductDialog(host, R.style.MyDialog);
					dialog.setTitle("测试结果");
					// The dialog is shown before loadProduct fills it with the name, cate and desc
					// values.
					dialog.show();
					dialog.loadProduct(result);
				}

				break;
			}
		}
	}
}
