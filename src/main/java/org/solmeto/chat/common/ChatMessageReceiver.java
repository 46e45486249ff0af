/*
 * Receives new-message broadcasts for an AChatActivity, storing every message and passing on to
 * the screen only those from its current contact.
 */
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
			// Saved before the contact check, so messages from other contacts are still recorded.
			activity.recordStore.saveMessage(message);
			// Only a message from this chat's contact joins its list and screen.
			if (activity.jid.equals(message.getFromSubJid())) {
				activity.messages.add(message);
				activity.onMessageReceived(message);
				activity.onMessagesChanged(this.activity.messages);
			}
		}
	}
}
