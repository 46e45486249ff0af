/*
 * Turns each incoming Smack chat message into an IMMessage, appends it to MessageCache.messages
 * and broadcasts it as lovesong.newmessage to this app's own package.
 */
package org.solmeto.chat.service;

import android.content.Intent;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;
import org.solmeto.chat.cache.MessageCache;
import org.solmeto.chat.common.XmppClient;
import org.solmeto.chat.model.IMMessage;

class IncomingMessageListener implements MessageListener {
	final ChatCreatedListener listener;

	IncomingMessageListener(ChatCreatedListener listener) {
		this.listener = listener;
	}

	public void processMessage(Chat chat, Message message) {
		System.out.println("msg : " + message.getBody());
		IMMessage msg = new IMMessage();
		String msgTimeString = (String) message
				.getProperty("immessage.time");
		// The sender's immessage.time property wins; without it, the receive time from XmppClient
		// is used.
		if (msgTimeString == null) {
			msgTimeString = XmppClient.currentTimestamp();
		}
		msg.setTime(msgTimeString);
		msg.setContent(message.getBody());
		// Error messages get type 1; every other message type gets 0.
		if (Message.Type.error == message.getType()) {
			msg.setType(1);
		} else {
			msg.setType(0);
		}
		// Drops the resource, so a@b/phone becomes a@b.
		msg.setFromSubJid(message.getFrom().split("/")[0]);
		MessageCache.messages.add(msg);
		Intent intent = new Intent("lovesong.newmessage");
		intent.setPackage(listener.service.getPackageName());
		intent.putExtra("immessage.key", msg);
		listener.service.sendBroadcast(intent);
	}
}
