/*
 * On confirm, sets result code 100 on the profile editor, closes the dialog and leaves the screen;
 * the result is set before going back so the caller can receive it.
 */
package org.solmeto.gui.personal;

import android.view.View;

import org.solmeto.common.CustomDialog;

/**
 * 退出确认监听器
 * 触发退出操作
 */
class LogoutConfirmListener implements View.OnClickListener {

	final LogoutClickListener owner;
	private final CustomDialog dialog;
	
	LogoutConfirmListener(LogoutClickListener owner, CustomDialog target){
		this.owner = owner;
		this.dialog = target;
	}

	@Override
	public void onClick(View v) {
		owner.activity.setResult(100);
		dialog.dismiss();
		owner.activity.onBackPressed();
	}

}
