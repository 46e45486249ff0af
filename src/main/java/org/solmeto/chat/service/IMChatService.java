/*
 * An Android service whose lifetime bounds chat listening. onCreate registers one
 * ChatCreatedListener with the chat manager of XmppClient's connection, and onDestroy removes that
 * same instance.
 */
package org.solmeto.chat.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.solmeto.chat.common.XmppClient;

/** Listens for chats on the connection; their messages are broadcast as lovesong.newmessage. */
public class IMChatService extends Service {

	private ChatCreatedListener chatListener = new ChatCreatedListener(this);

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service is only ever started and
		// stopped.
		return null;
	}

	@Override
	public void onCreate() {
		XmppClient.getConnection().getChatManager().addChatListener(chatListener);
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		XmppClient.getConnection().getChatManager().removeChatListener(chatListener);
		super.onDestroy();
	}
}
