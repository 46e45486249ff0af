package org.solmeto.gui.personal;

import android.view.KeyEvent;
import android.view.View;

import org.solmeto.common.AppUtils;

class EnterKeyListener implements View.OnKeyListener {				

	EnterKeyListener(PersonalAct activity) {
		this.activity = activity;
	}
	
	final PersonalAct activity;

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {	
		AppUtils.log("onClick1");
		// If the event is a key-down event on the "enter" button
		if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// Perform action on key press
			activity.sendButton.performClick();
			AppUtils.log("onClick2");
			return true;
		}
		return false;
	}

}
