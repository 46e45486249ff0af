/*
 * Chat screen that lists the current messages in a ListView and sends typed text through
 * SendClickListener. The adapter is built in onCreate, then refreshed whenever the base class
 * reports changed messages and again on every resume.
 */
package org.solmeto.chat.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

import org.solmeto.R;
import org.solmeto.chat.common.AChatActivity;
import org.solmeto.chat.model.IMMessage;

public class ChatActivity extends AChatActivity {

	private MessageAdapter messageAdapter = null;

	/**
	 * Package-private so SendClickListener can read and clear it.
	 */
	EditText messageInput = null;
	private Button sendButton = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		initViews();
	}

	private void initViews() {
		ListView listView = (ListView) findViewById(R.id.messageList);
		// The activity serves as both owner and Context, and the starting list comes from the base
		// class.
		messageAdapter = new MessageAdapter(this, this, super.getMessages(),
				listView);
		listView.setAdapter(messageAdapter);
		messageInput = (EditText) findViewById(R.id.messageInput);
		sendButton = (Button) findViewById(R.id.sendButton);

		sendButton.setOnClickListener(new SendClickListener(this));
	}

	@Override
	protected void onMessageReceived(IMMessage message) {
	}

	@Override
	protected void onMessagesChanged(List newMessages) {
		// Swapping the list also redraws the rows and scrolls to the last one.
		messageAdapter.setMessages(newMessages);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads from the base class so the rows match its current messages when the screen
		// returns.
		messageAdapter.setMessages(getMessages());
	}
}
