package org.solmeto.chat.common;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.List;

import org.a.a.aq;
import org.a.a.c.h;
import org.a.a.c_2;
import org.solmeto.chat.base.BaseActivity;
import org.solmeto.chat.cache.MessageCache;
import org.solmeto.chat.model.IMMessage;
import org.solmeto.chat.service.ChatRecordStore;

public abstract class AChatActivity extends BaseActivity {

	ChatRecordStore chatService;
	private String jid;
	private c_2 chat = null;
	List messages = null;
	private BroadcastReceiver newMessageReceiver = new ChatMessageReceiver(this);

	protected abstract void onMessageReceived(IMMessage message);

	protected abstract void onMessagesChanged(List paramList);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.jid = getIntent().getStringExtra("to");

		if (this.jid != null) {
			String chatJid = (String) MessageCache.messagesByJid.get(this.jid);
			this.chat = ((c_2) XmppClient.getConnection().k().a(chatJid));
			if (this.chat == null) {
				this.chat = ((c_2) XmppClient.getConnection().k().a(this.jid, null));
			}

			this.messages = MessageCache.getMessagesFor(this.jid);

			chatService = new ChatRecordStore(this);
		}
	}

	protected void onPause() {
		unregisterReceiver(this.newMessageReceiver);
		super.onPause();
	}

	protected void onResume() {
		this.messages = MessageCache.getMessagesFor(this.jid);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("lovesong.newmessage");
		registerReceiver(this.newMessageReceiver, intentFilter);
		super.onResume();
	}

	protected List getMessages() {
		return this.messages;
	}

	public void sendMessage(String body) {
		try {
			String jid = XmppClient.currentTimestamp();
			h msg = new h();
			msg.a("immessage.time", (Object) jid);
			msg.c(body);
			this.chat.a(msg);

			IMMessage message = new IMMessage();
			message.setMsgType(1);
			message.setFromSubJid(this.chat.b());
			message.setContent(body);
			message.setTime(jid);

			this.messages.add(message);
			this.chatService.saveMessage(message);
			MessageCache.messages.add(message);
			onMessagesChanged(this.messages);
		} catch (aq e) {
			e.printStackTrace();
		}
	}
}
