/*
 * Switches from the info layout back to the login layout through animateSwitch, passing false
 * where LoginResultHandler passes true.
 */
package org.solmeto.gui.personal;

import android.view.View;

class ToggleViewClick implements View.OnClickListener{

	ToggleViewClick(PersonalAct activity) {
		this.activity = activity;
	}
	
	final PersonalAct activity;


	@Override
	public void onClick(View arg0) {
		activity.animateSwitch(activity.infoLayout, activity.loginLayout, false);
	}
}
