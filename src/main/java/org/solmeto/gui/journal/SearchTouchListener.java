/*
 * On touch, focuses the search field, opens the keyboard and puts the cursor after the last
 * character.
 */
package org.solmeto.gui.journal;

import android.text.Selection;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;

import org.solmeto.common.AppUtils;

class SearchTouchListener implements View.OnTouchListener {
 
	final JournalCateAct activity;
	
	SearchTouchListener(JournalCateAct activity ) {
		this.activity = activity;		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			AppUtils.showKeyboard(activity.searchEdit, activity);
			activity.searchEdit.requestFocus();
			CharSequence text = activity.searchEdit.getText();
			if (text instanceof Spannable) {
        		Selection.setSelection((Spannable) text, text.length());
			}
		}
		// Returning true for every event consumes the touch, so the EditText's own handling, such
		// as placing the cursor where tapped, never runs.
		return true;
	}

}
