/*
 * Shows the view stored under target without hiding the tapped view, unlike exchange. The lookup
 * happens at tap time, and an unknown name does nothing.
 */
package org.solmeto.gui.journal;

import android.view.View;
import android.widget.ImageView;

class ReaderPopupClickListener implements View.OnClickListener {
	private final String target;
	final ReaderHandler handler;

	ReaderPopupClickListener(ReaderHandler handler, String target) {
		this.handler = handler;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		ImageView targetView = (ImageView) handler.ctx.pageBitmaps.get(target);
		if (targetView != null)
			targetView.setVisibility(View.VISIBLE);
	}
}
