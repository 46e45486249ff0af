/*
 * When a finger goes down in the search field, moves the cursor to the end of the existing text.
 */
package org.solmeto.gui;

import android.text.Selection;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;

class HomeTouchSelectionListener implements View.OnTouchListener {
	final HomeAct home;
	HomeTouchSelectionListener(HomeAct hom) {
		home = hom;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
		    // Reads the static HomeAct.searchEdit rather than the view passed in, so that field
		    // must be set before any touch arrives.
		    CharSequence text = HomeAct.searchEdit.getText();
		    // A selection can only be placed on a Spannable, so any other text type is left alone.
		    if(text instanceof Spannable){
		        Spannable spanText = (Spannable)text;
		        Selection.setSelection(spanText, text.length());
		    }
		}
		// Returning false lets the field go on to handle the touch, such as focusing and showing
		// the keyboard.
		return false;
	}

}
