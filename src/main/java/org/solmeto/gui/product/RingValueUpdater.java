package org.solmeto.gui.product;

import com.b.a.an;
import com.b.a.au;

class RingValueUpdater implements au {

	final IndexRing ring;

	RingValueUpdater(IndexRing r) {
		ring = r;
	}

	/**
	 * Shows k() with valueSuffix and sets the progress unscaled.
	 */
	@Override
	public void a(an animation) {
		ring.valueView.setText(animation.k() + ring.valueSuffix);
		ring.progressBar.setProgress((Integer) animation.k());
	}

}
