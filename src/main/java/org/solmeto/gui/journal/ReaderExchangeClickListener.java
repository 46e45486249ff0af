package org.solmeto.gui.journal;

import android.view.View;
import android.widget.ImageView;

/**
 * Hides the tapped view and shows the view registered under target. It does nothing if the name is
 * unknown.
 */
class ReaderExchangeClickListener implements View.OnClickListener {
	private final String target;
	final ReaderHandler handler;

	ReaderExchangeClickListener(ReaderHandler handler, String target) {
		this.handler = handler;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		ImageView targetView = (ImageView) handler.ctx.pageBitmaps.get(target);
		if (targetView != null) {
			v.setVisibility(View.GONE);
			targetView.setVisibility(View.VISIBLE);
		}
	}
}
