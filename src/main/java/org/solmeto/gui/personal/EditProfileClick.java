/*
 * Starts the profile edit screen for a result, which comes back to PersonalAct's onActivityResult
 * under request code 9635.
 */
package org.solmeto.gui.personal;

import android.content.Intent;
import android.view.View;

class EditProfileClick implements View.OnClickListener {

	EditProfileClick(PersonalAct activity){
		this.activity = activity;
	}
	
	final PersonalAct activity;
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PersonalEditAct.class);
		activity.startActivityForResult(intent, 9635);	
	}
}
