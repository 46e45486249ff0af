/*
 * Takes the outcome of a correction on the handler's thread and toasts it from the dialog's
 * context; any code other than 0 counts as failure and leaves the dialog open.
 */
package org.solmeto.gui.product;

import android.os.Handler;
import android.os.Message;

import org.solmeto.R;
import org.solmeto.common.AppUtils;

/** The answer to a correction: 0 sent (the dialog closes), 1 failed. */
class ShopBindHandler extends Handler {

	final ShopBindDialog dialog;

	ShopBindHandler(ShopBindDialog d) {
		dialog = d;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			AppUtils.showToast(dialog.getContext(), dialog.getContext().getString(R.string.correction_ok));
			dialog.dismiss();
		} else {
			AppUtils.showToast(dialog.getContext(), dialog.getContext().getString(R.string.correction_failed));
		}
	}
}
