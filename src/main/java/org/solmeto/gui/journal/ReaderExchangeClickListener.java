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
	public void onClick(View paramView) {
		ImageView coverImage2 = (ImageView) handler.ctx.pageBitmaps.get(target);
		if (coverImage2 != null) {
			paramView.setVisibility(View.GONE);
			coverImage2.setVisibility(View.VISIBLE);
		}
	}
}
