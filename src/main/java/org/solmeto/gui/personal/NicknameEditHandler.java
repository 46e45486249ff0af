/*
 * Finishes a nickname save on the UI thread, and the loading dialog always closes. On what 0 it
 * closes the editor, writes the new name to PersonalAct's static view, the profile editor and
 * SolmeToApi, and toasts success. On what 1 it only toasts failure.
 */
package org.solmeto.gui.personal;

import android.os.Handler;
import android.os.Message;

import org.solmeto.R;
import org.solmeto.common.AppUtils;

/**
 * 点击修改昵称的处理器
 */
class NicknameEditHandler extends Handler {
	
	final NicknameEditDialog dialog;
	
	NicknameEditHandler(NicknameEditDialog target) {
		this.dialog = target;
	}

	@Override
    public void handleMessage(Message message) {
		dialog.progressDialog.dismiss();
		if(message.what == 0) {
			dialog.dismiss();
			//跟新主界面和个人中心界面昵称
			PersonalAct.nicknameView.setText(dialog.nickname);
			dialog.activity.nicknameView.setText(dialog.nickname);
			
			org.solmeto.common.SolmeToApi.userNickname = dialog.nickname;
			AppUtils.showToast(dialog.activity, dialog.activity.getResources().getString(R.string.mine_lable_nickname_success));
		} else if(message.what == 1) {
			AppUtils.showToast(dialog.activity, dialog.activity.getResources().getString(R.string.mine_lable_nickname_fail));
		}
    }
	
}
