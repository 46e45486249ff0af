/*
 * Decides on the UI thread whether to leave the avatar screen. Two cases set result 100 and go
 * back: what 0 with arg1 0, the pair AvatarPickerHandler sends, and what 1 with arg1 0, an upload
 * success whose obj becomes the new avatar.
 */
package org.solmeto.gui.personal;

import android.os.Handler;
import android.os.Message;

import org.solmeto.common.AppUtils;

/**
 * 通用执行进度信息处理器
 */
class AvatarUploadHandler extends Handler {

	final PersonalEditAvatarAct activity;

	AvatarUploadHandler(PersonalEditAvatarAct target) {
		this.activity = target;
	}

	@Override
	public void handleMessage(Message message) {
		boolean back = false;
		switch (message.what) {
		case 0:
			if (message.arg1 == 0)
				back = true;
			break;
		case 1:
			if (message.arg1 == 0) {
				AppUtils.showToast(activity, "上传成功");
				back = true;
				org.solmeto.common.SolmeToApi.userAvatar = message.obj.toString();
			} else if (message.arg1 == 1) {
				AppUtils.showToast(activity, "上传失败");
				back = false;
			}
			break;
		default:
			break;
		}
		if(back) {
			activity.setResult(100);
			activity.onBackPressed();
		}
	}
}
