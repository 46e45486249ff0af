/*
 * Opens the product detail screen for a tapped result row, passing the product id, "search" as its
 * origin and the current page number.
 */
package org.solmeto.gui.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Product2;

/** Opens the tapped product (the header and footer rows hold none). */
class ResultItemListener implements OnItemClickListener {
	final SearchAct activity;

	ResultItemListener(SearchAct activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Rows that hold no Product2 are ignored, so a tap on them does nothing.
		if (!(item instanceof Product2)) return;
		Intent intent = new Intent(activity, ProductDetailAct.class);
		intent.putExtra("id", ((Product2) item).get("id"));
		intent.putExtra("from", "search");
		// The cast relies on "page" always being stored as a String, which both loaders and the
		// scroll listener do.
		intent.putExtra("page", (String) activity.searchParams.get("page"));
		activity.startActivity(intent);
	}
}
