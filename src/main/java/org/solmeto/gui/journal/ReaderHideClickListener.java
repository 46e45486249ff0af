package org.solmeto.gui.journal;

import android.view.View;
import android.widget.ImageView;

/**
 * Shows the tapped view and hides the view registered under target. It does nothing if the name is
 * unknown.
 */
class ReaderHideClickListener implements View.OnClickListener {
	private final String target;
	final ReaderHandler handler;

	ReaderHideClickListener(ReaderHandler handler, String target) {
		this.handler = handler;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		ImageView targetView = (ImageView) handler.ctx.pageBitmaps.get(target);
		if (targetView != null) {
			v.setVisibility(View.VISIBLE);
			targetView.setVisibility(View.GONE);
		}
	}
}
