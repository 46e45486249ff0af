/*
 * On touch-down in the V2 search box, scrolls the brand list to the top and shows it, opens the
 * keyboard and moves the cursor to the end of the text.
 */
package org.solmeto.gui;

import android.text.Selection;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;

import org.solmeto.common.AppUtils;

class HomeV2TouchListener implements View.OnTouchListener {
	final HomeActV2Handler handler;

	HomeV2TouchListener(HomeActV2Handler handler) {
		this.handler = handler;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			HomeActV2.listViewV2.setSelection(0);
			HomeActV2.listViewV2.setVisibility(View.VISIBLE);
			AppUtils.showKeyboard(HomeActV2.searchEditV2, handler.homeV2);
			CharSequence editText = HomeActV2.searchEditV2.getText();
			if (editText instanceof Spannable) {
				Spannable spanText = (Spannable) editText;
				Selection.setSelection(spanText, editText.length());
			}

		}
		// Returning false leaves the event unconsumed, so the EditText still handles the touch
		// itself.
		return false;
	}

}
