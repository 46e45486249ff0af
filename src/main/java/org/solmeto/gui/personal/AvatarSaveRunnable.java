/*
 * Runs off the UI thread to send the current user id and the chosen avatar to updateUserInfo. It
 * then posts what 0 on success or 1 on failure to the picker's handler.
 */
package org.solmeto.gui.personal;

import android.os.Message;

import java.util.HashMap;

/**
 * 执行头像保存
 */
class AvatarSaveRunnable implements Runnable{
	
	final AvatarConfirmClickListener owner;
	
	AvatarSaveRunnable(AvatarConfirmClickListener listener) {
		this.owner = listener;
		
	}

	@Override
	public void run() {
		HashMap<String, String> params = new HashMap<String, String>();
	    params.put("uID", org.solmeto.common.SolmeToApi.currentUserId);
	    params.put("avatar", org.solmeto.common.SolmeToApi.userAvatar);
	    Message message = new Message();
	    message.what = (org.solmeto.common.SolmeToApi.updateUserInfo(params)) ? 0 : 1;
	    owner.dialog.handler.sendMessage(message);
	}

}
