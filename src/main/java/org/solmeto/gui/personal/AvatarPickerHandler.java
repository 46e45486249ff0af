/*
 * Handles the save result on the UI thread. It always closes the loading dialog. On what 0 it
 * toasts success, sends what 0 with arg1 0 to the activity's handler and closes the picker. On
 * what 1 it only toasts failure and keeps the picker open.
 */
package org.solmeto.gui.personal;

import android.os.Handler;
import android.os.Message;

import org.solmeto.common.AppUtils;

/**
 * 选择头像处理器
 */
class AvatarPickerHandler extends Handler {
	
	final AvatarPickerDialog dialog;
	
	AvatarPickerHandler(AvatarPickerDialog target) {
		this.dialog = target;
	}

	@Override
    public void handleMessage(Message message) {
    	dialog.progressDialog.dismiss();
    	switch(message.what) {
    		case 0:
    			AppUtils.showToast(dialog.activity, "修改成功");
    			//更新主界面的头像信息
    			Message resultMessage = new Message();
    			resultMessage.what = 0;
    			resultMessage.arg1 = 0;
    			dialog.activity.handler.sendMessage(resultMessage);
    			dialog.dismiss();
    			break;
    		case 1:
    			AppUtils.showToast(dialog.activity, "修改失败");
    			break;
    	}
	}

}
