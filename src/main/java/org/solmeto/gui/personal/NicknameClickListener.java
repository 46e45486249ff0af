/*
 * Opens a fresh NicknameEditDialog over the profile editor each time the view is clicked.
 */
package org.solmeto.gui.personal;

import android.view.View;

import org.solmeto.R;

/**
 * 点击修改昵称监听器
 */
class NicknameClickListener implements View.OnClickListener {
	
	final PersonalEditAct activity;
	
	NicknameClickListener(PersonalEditAct target){
		activity = target;
	}

	@Override
	public void onClick(View v) {
		NicknameEditDialog dialog = new NicknameEditDialog(activity, R.style.dialog);
		dialog.show();
	}
}
