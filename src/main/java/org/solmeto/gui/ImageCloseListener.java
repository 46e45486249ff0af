/*
 * Closes the owning ImageDialog when the view it is attached to is clicked.
 */
package org.solmeto.gui;

import android.view.View;

class ImageCloseListener implements View.OnClickListener {
	final ImageDialog dialog;
	
	ImageCloseListener(ImageDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
