/*
 * Opens a PreferenceDialog over the profile editor when clicked, a new dialog each time.
 */
package org.solmeto.gui.personal;

import android.view.View;

import org.solmeto.R;
import org.solmeto.gui.PreferenceDialog;

class ThemeDialogClickListener implements View.OnClickListener{

	final PersonalEditAct activity;
	
	ThemeDialogClickListener(PersonalEditAct target){
		this.activity = target;
	}

	@Override
	public void onClick(View v) {
		PreferenceDialog dialog = new PreferenceDialog(activity, R.style.dialog);
		dialog.show();
	}

}
