/*
 * Closes the ScreenshotDialog when the attached view is clicked, without sharing anything.
 */
package org.solmeto.gui;

import android.view.View;

class ShareCloseListener implements View.OnClickListener {
	final ScreenshotDialog dialog;
	
	ShareCloseListener(ScreenshotDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
