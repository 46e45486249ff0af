/*
 * Opens a new avatar picker dialog over the avatar editing screen each time the view is clicked,
 * using the shared dialog style.
 */
package org.solmeto.gui.personal;

import android.view.View;

import org.solmeto.R;

class AvatarDialogClickListener implements View.OnClickListener{
	
	final PersonalEditAvatarAct activity;
	
	AvatarDialogClickListener(PersonalEditAvatarAct target){
		this.activity = target;
	}

	@Override
	public void onClick(View v) {
		AvatarPickerDialog avatarDialog = new AvatarPickerDialog(activity, R.style.dialog);
		avatarDialog.show();
	}

}
