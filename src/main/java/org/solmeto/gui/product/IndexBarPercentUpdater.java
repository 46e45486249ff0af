package org.solmeto.gui.product;

import com.b.a.an;
import com.b.a.au;

class IndexBarPercentUpdater implements au {

	final IndexBar bar;

	IndexBarPercentUpdater(IndexBar b) {
		bar = b;
	}

	/**
	 * Progress keeps the raw k(). The label uses integer division by 10, e.g. 457 shows "45%".
	 */
	@Override
	public void a(an animation) {
		bar.valueView
				.setText(new StringBuilder(String
						.valueOf(((Integer) animation.k()).intValue() / 10))
						.append("%").toString());
		bar.progressBar.setProgress(((Integer) animation.k()).intValue());
	}

}
