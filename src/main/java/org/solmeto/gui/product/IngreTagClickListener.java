/*
 * Opens the detail of the tag's ingredient with the clicked view's context, so no activity
 * reference is needed.
 */
package org.solmeto.gui.product;

import android.view.View;

/** Tapping an ingredient tag opens the ingredient's popup. */
class IngreTagClickListener implements View.OnClickListener {

	final IngreTag tag;

	IngreTagClickListener(IngreTag t) {
		tag = t;
	}

	@Override
	public void onClick(View v) {
		tag.ingredient.showDetail(v.getContext());
	}
}
