/*
 * Opens the notification list screen with no extra parameters, whether or not the user is logged
 * in.
 */
package org.solmeto.gui.personal;

import android.view.View;

import org.solmeto.common.AppUtils;

class NotificationClick implements View.OnClickListener {

	NotificationClick(PersonalAct activity){
		this.activity = activity;
	}
	
	final PersonalAct activity;
	
	
	@Override
	public void onClick(View v) {
		AppUtils.startActivity(activity, NotificationListAct.class, null);
	}
}
