/*
 * Receives the result of the user-info save on the handler's thread. It first closes the loading
 * dialog. If the message object's text is "true", it stores a flag in private preferences and runs
 * the dialog's callback. In every case the text is then shown as a toast and the user-info dialog
 * closes.
 */
package org.solmeto.gui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import org.solmeto.common.AppUtils;

class LoginHandler extends Handler {
	final UserInfoDialog dialog;

	LoginHandler(UserInfoDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message message) {
		dialog.loadingDialog.dismiss();
		String errString = message.obj.toString();
		if(errString.equals("true")) {
			SharedPreferences settings = dialog.context.getSharedPreferences("skiblab_setting", Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("log_user_info", true);
			editor.commit();
			
			if(dialog.callback != null)
				dialog.callback.run();
		}
		AppUtils.showToast(dialog.context, errString);
		dialog.dismiss();
	}
}
