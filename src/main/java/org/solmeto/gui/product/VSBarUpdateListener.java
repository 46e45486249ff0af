package org.solmeto.gui.product;

import com.b.a.an;
import com.b.a.au;

class VSBarUpdateListener implements au {

	final VSBar bar;

	VSBarUpdateListener(VSBar b) {
		bar = b;
	}

	/**
	 * Shows k() as the value and max minus k() as the percent; e.g. max 100 and value 30 show 70.
	 */
	@Override
	public void a(an animation) {
		Integer value = (Integer) animation.k();
		bar.valueView.setText(value + bar.valueSuffix);
		bar.percentView.setText(new StringBuilder(String.valueOf((bar.progressBar
				.getMax() - value))).append(bar.percentSuffix).toString());
		bar.progressBar.setProgress(value);
	}

}
