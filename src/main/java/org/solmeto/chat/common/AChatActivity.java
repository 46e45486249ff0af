/*
 * Base chat screen for one contact, named by the "to" intent extra: onCreate finds or opens the
 * Smack chat and loads cached messages, while onResume and onPause register and remove a
 * ChatMessageReceiver for incoming broadcasts. sendMessage and the receiver both append to
 * messages, persist through recordStore and then call onMessagesChanged, which subclasses
 * implement to redraw.
 */
package org.solmeto.chat.common;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.List;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.solmeto.chat.base.BaseActivity;
import org.solmeto.chat.cache.MessageCache;
import org.solmeto.chat.model.IMMessage;
import org.solmeto.chat.service.ChatRecordStore;

public abstract class AChatActivity extends BaseActivity {

	ChatRecordStore recordStore;
	String jid;
	private Chat chat = null;
	List messages = null;
	private BroadcastReceiver newMessageReceiver = new ChatMessageReceiver(this);

	protected abstract void onMessageReceived(IMMessage message);

	protected abstract void onMessagesChanged(List paramList);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.jid = getIntent().getStringExtra("to");

		// Without a "to" extra, chat, messages and recordStore stay null, and sendMessage requires
		// all three.
		if (this.jid != null) {
			String chatJid = (String) MessageCache.messagesByJid.get(this.jid);
			this.chat = XmppClient.getConnection().getChatManager().getThreadChat(chatJid);
			// No known thread exists for this contact, so a new chat is opened without a message
			// listener.
			if (this.chat == null) {
				this.chat = XmppClient.getConnection().getChatManager().createChat(this.jid, null);
			}

			this.messages = MessageCache.getMessagesFor(this.jid);

			recordStore = new ChatRecordStore(this);
		}
	}

	protected void onPause() {
		unregisterReceiver(this.newMessageReceiver);
		super.onPause();
	}

	protected void onResume() {
		// Reloaded so that messages cached while paused appear.
		this.messages = MessageCache.getMessagesFor(this.jid);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("lovesong.newmessage");
		// Registration here and removal in onPause must stay paired, since unregistering a
		// receiver that is not registered throws.
		registerReceiver(this.newMessageReceiver, intentFilter);
		super.onResume();
	}

	protected List getMessages() {
		return this.messages;
	}

	public void sendMessage(String body) {
		try {
			String time = XmppClient.currentTimestamp();
			Message msg = new Message();
			msg.setProperty("immessage.time", time);
			msg.setBody(body);
			// Sending first means a failed send records nothing locally.
			this.chat.sendMessage(msg);

			IMMessage message = new IMMessage();
			message.setMsgType(1);
			message.setFromSubJid(this.chat.getParticipant());
			message.setContent(body);
			message.setTime(time);

			this.messages.add(message);
			this.recordStore.saveMessage(message);
			MessageCache.messages.add(message);
			onMessagesChanged(this.messages);
		} catch (XMPPException | IllegalStateException e) { // Smack's "Not connected to server."
			e.printStackTrace();
		}
	}
}
