/*
 * Click listener that calls toggle on its IndexBar for any click.
 */
package org.solmeto.gui.product;

import android.view.View;

class IndexBarClickListener implements View.OnClickListener {

	final IndexBar bar;

	IndexBarClickListener(IndexBar b) {
		bar = b;
	}

	@Override
	public void onClick(View v) {
		bar.toggle();
	}

}
