/*
 * Key listener that turns an Enter key press into a click on the ShopBindDialog's submit button.
 */
package org.solmeto.gui.product;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {
	final ShopBindDialog dialog;

	EnterKeyListener(ShopBindDialog d) {
		this.dialog = d;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only ACTION_DOWN counts, so one press clicks once; returning false leaves the event
		// unconsumed.
		if (keyCode == KeyEvent.KEYCODE_ENTER
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			dialog.submitButton.performClick();
		}
		return false;
	}
}
