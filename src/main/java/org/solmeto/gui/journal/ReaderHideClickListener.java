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
	public void onClick(View paramView) {
		ImageView coverImage2 = (ImageView) handler.ctx.pageBitmaps.get(target);
		if (coverImage2 != null) {
			paramView.setVisibility(View.VISIBLE);
			coverImage2.setVisibility(View.GONE);
		}
	}
}
