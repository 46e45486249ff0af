/*
 * Logout button on the profile editor: it only asks for confirmation in a CustomDialog, and the
 * result is set only by LogoutConfirmListener.
 */
package org.solmeto.gui.personal;

import android.view.View;

import org.solmeto.R;

/**
 * 点击退出监听器
 * 弹出确认对话框
 */
class LogoutClickListener implements View.OnClickListener {
	
	final PersonalEditAct activity;

	LogoutClickListener(PersonalEditAct target) {
		this.activity = target;
	}

	@Override
	public void onClick(View v) {
		org.solmeto.common.CustomDialog confirmDialog = new org.solmeto.common.CustomDialog(activity, R.style.dialog);
		confirmDialog.setMessage("您确定要退出登录吗？");
		confirmDialog.setConfirmListener(new LogoutConfirmListener(this, confirmDialog));
		confirmDialog.show();		
	}

}
