package org.solmeto.gui.journal;

import android.view.View;

/**
 * Hides whichever view the reader's coverImage field holds at click time.
 */
class ReaderHidePopClickListener implements View.OnClickListener {
	final ReaderHandler handler;

	ReaderHidePopClickListener(ReaderHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View paramView) {
		handler.ctx.coverImage.setVisibility(View.GONE);
	}
}
