/*
 * Opens ProductDetailAct for a product, passing its id field as the id extra.
 */
package org.solmeto.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Product2;

class ProductDetailListener implements View.OnClickListener{
	final ImageListAdapter listHolder;
	
	private final Product2 product;
	ProductDetailListener(ImageListAdapter listHolder,Product2 product){
		this.listHolder=listHolder;
		this.product=product;
	}
	@Override
	public void onClick(View v) {
			// The adapter's context must be an Activity or this cast throws; the intent starts
			// from the base context, and starting an activity outside an Activity context requires
			// FLAG_ACTIVITY_NEW_TASK.
			final Activity parent=(Activity) this.listHolder.getContext();
			final Intent intent=new Intent(parent.getBaseContext(),ProductDetailAct.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("id", product.get("id"));
			parent.getBaseContext().startActivity(intent);
	}
	
}
