/*
 * Background task that sends the push preference through SolmeToApi.updatePushSetting. It delivers
 * the returned value in msg.obj to the settings activity's handler as message code 0, so the UI is
 * touched only on the handler's thread.
 */
package org.solmeto.gui;

import android.os.Message;

import org.solmeto.common.SolmeToApi;

class PushSettingRunnable implements Runnable {
	final ConfigPushListener owner;
	private final boolean allowPush;
	PushSettingRunnable(ConfigPushListener listener, boolean allowPush) {
		owner = listener;
		this.allowPush = allowPush;
	}
	@Override
	public void run() {
		Message message = new Message();
		message.what = 0;
		// This blocking call is why the runnable runs on its own thread and not on the UI thread.
		message.obj = SolmeToApi.updatePushSetting(allowPush);
		owner.activity.handler.sendMessage(message);
	}
	
}
