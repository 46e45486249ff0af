/*
 * Opens the avatar editing screen from the profile editor with request code 1000, so its result
 * comes back to PersonalEditAct's result callback.
 */
package org.solmeto.gui.personal;

import android.content.Intent;
import android.view.View;

class EditAvatarClickListener implements View.OnClickListener{
	
	final PersonalEditAct activity;
	
	EditAvatarClickListener(PersonalEditAct target){
		this.activity = target;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PersonalEditAvatarAct.class);
		activity.startActivityForResult(intent, 1000);
	}
}
