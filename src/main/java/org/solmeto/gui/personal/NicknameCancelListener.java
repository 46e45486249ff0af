/*
 * Clicking the grey area around the nickname dialog hides the keyboard from the input and then
 * closes the dialog.
 */
package org.solmeto.gui.personal;

import android.view.View;

import org.solmeto.common.AppUtils;

/**
 * 点击外部关闭弹框
 */
class NicknameCancelListener implements View.OnClickListener{
	
	final NicknameEditDialog dialog;
	
	NicknameCancelListener(NicknameEditDialog target){
		this.dialog = target;
	}

	@Override
	public void onClick(View v) {
		AppUtils.hideKeyboard(dialog.nicknameInput, dialog.activity);
		dialog.dismiss();
	}

}
