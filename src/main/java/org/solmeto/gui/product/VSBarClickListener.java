/*
 * Click listener that calls toggle on its VSBar for any click.
 */
package org.solmeto.gui.product;

import android.view.View;

class VSBarClickListener implements View.OnClickListener {

	final VSBar bar;

	VSBarClickListener(VSBar b) {
		bar = b;
	}

	@Override
	public void onClick(View v) {
		bar.toggle();
	}
}
