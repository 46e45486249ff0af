package org.solmeto.gui.product;

import com.b.a.an;
import com.b.a.au;

class IndexBarValueUpdater implements au {

	final IndexBar bar;

	IndexBarValueUpdater(IndexBar b) {
		bar = b;
	}

	/**
	 * The label and the progress both use k() unscaled.
	 */
	@Override
	public void a(an animation) {
		bar.valueView.setText("" + animation.k());
		bar.progressBar.setProgress((Integer) animation.k());
	}

}
