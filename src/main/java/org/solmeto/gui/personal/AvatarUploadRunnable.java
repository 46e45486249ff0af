/*
 * Uploads the photo file on a worker thread and reports to the activity's handler with what 1. An
 * empty result string marks failure (arg1 1); anything else is success (arg1 0) and goes along as
 * obj.
 */
package org.solmeto.gui.personal;

import android.os.Message;

import java.io.File;

/**
 * 执行图片上传
 */
class AvatarUploadRunnable implements Runnable {

	private final String filePath;
	final PersonalEditAvatarAct activity;

	AvatarUploadRunnable(PersonalEditAvatarAct target, String path) {
		this.activity = target;
		this.filePath = path;
	}

	@Override
	public void run() {
		String result = org.solmeto.common.SolmeToApi.uploadAvatar(new File(filePath));
		Message message = new Message();
		message.what = 1;
		message.arg1 = result.isEmpty() ? 1 : 0;
		message.obj = result;
		activity.handler.sendMessage(message);
	}
}
