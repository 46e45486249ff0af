/*
 * Back button handler for the avatar editing screen: a click is passed straight to the activity's
 * onBackPressed.
 */
package org.solmeto.gui.personal;

import android.view.View;

/**
 * 头像返回键监听器
 */
class AvatarBackClickListener implements View.OnClickListener {

	final PersonalEditAvatarAct activity;
	
	AvatarBackClickListener(PersonalEditAvatarAct target) {
		this.activity = target;
	}
	
	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}

}
