/*
 * Closes the owning TipDialog when the view it is attached to is clicked.
 */
package org.solmeto.gui;

import android.view.View;

class TipCloseListener implements View.OnClickListener {
	final TipDialog dialog;
	
	TipCloseListener(TipDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
