/*
 * Back button handler for the profile editing screen; it just calls the activity's onBackPressed.
 */
package org.solmeto.gui.personal;

import android.view.View;

/**
 * 修改信息返回键监听器
 */
class EditBackClickListener implements View.OnClickListener {

	final PersonalEditAct activity;
	
	EditBackClickListener(PersonalEditAct target) {
		this.activity = target;
	}
	
	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}

}
