/*
 * Send-button handler for ChatActivity that reads its input box directly.
 */
package org.solmeto.chat.ui;

import android.view.View;
import android.widget.Toast;

class SendClickListener implements View.OnClickListener {

	final ChatActivity activity;

	SendClickListener(ChatActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String message = activity.messageInput.getText().toString();
		// Only the exact empty string is blocked; whitespace-only text still goes to sendMessage,
		// and the input is cleared afterwards.
		if ("".equals(message)) {
			Toast.makeText(activity, "不能发送空消息哦", Toast.LENGTH_SHORT).show();
		} else {
			activity.sendMessage(message);
			activity.messageInput.setText("");
		}
	}

}
