/*
 * Click listener that dismisses the given CustomDialog; CustomDialog attaches it to its root
 * layout.
 */
package org.solmeto.common;

import android.view.View;

/**
 * 遮罩监听
 */
class DismissListener implements View.OnClickListener {

	final CustomDialog dialog;

	DismissListener(CustomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
