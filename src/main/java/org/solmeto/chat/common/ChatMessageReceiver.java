package org.solmeto.chat.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.solmeto.chat.model.IMMessage;

class ChatMessageReceiver extends BroadcastReceiver {

	final AChatActivity activity;

	ChatMessageReceiver(AChatActivity activity) {
		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent) {
		if ("lovesong.newmessage".equals(intent.getAction())) {
			IMMessage message = ((IMMessage) intent
					.getParcelableExtra("immessage.key"));
			activity.messages.add(message);
			activity.chatService.saveMessage(message);
			activity.onMessageReceived(message);
			activity.onMessagesChanged(this.activity.messages);
		}
	}
}
