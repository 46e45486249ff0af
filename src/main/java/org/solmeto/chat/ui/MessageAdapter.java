/*
 * List adapter that renders IMMessage entries, one plain TextView per row, showing a sender label,
 * the time and the content. The list can be swapped at any time through setMessages, which also
 * scrolls the owning ListView to the last row.
 */
package org.solmeto.chat.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.solmeto.chat.model.IMMessage;

class MessageAdapter extends BaseAdapter {

	private Context context = null;
	/**
	 * Raw List; getView casts each entry to IMMessage, so any other element type throws
	 * ClassCastException.
	 */
	private List messages = null;
	final ChatActivity activity;
	private ListView listView = null;

	public MessageAdapter(ChatActivity activity, Context context, List messages, ListView listView)
	{
		this.activity = activity;
		this.context = context;
		this.messages = messages;
		this.listView = listView;
	}

	public void setMessages(List messages) {
		this.messages = messages;
		this.notifyDataSetChanged();
		// With three messages this selects row 2, the last one.
		listView.setSelection(messages.size()-1);
	}

	public int getCount() {
		return messages.size();
	}

	public Object getItem(int position) {
		return messages.get(position);
	}

	public long getItemId(int id) {
		// The row position doubles as its id, so ids change when the list changes.
		return id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		IMMessage message = (IMMessage) messages.get(position);
		TextView textView = null;
		// Reuses the recycled row when the ListView passes one back; every row here is a TextView,
		// so the cast holds.
		if (convertView == null)
			textView = new TextView(context);
		else 
			textView = (TextView) convertView;
		textView.setTextSize(16);
		textView.setTextColor(Color.WHITE);
		textView.setBackgroundColor(Color.BLACK);
		String name = "";
		// The label depends on whether getFromSubJid is set and getMsgType is not 1.
		if (message.getFromSubJid() != null && message.getMsgType() != 1)
			name = "";
		else 
			name = "";
		// Label and time share the first line; the content follows on a second line, indented by
		// three spaces.
		String contentStr = name + ""+ message.getTime() +"\n" + "   " + message.getContent();
		textView.setText(contentStr);
		return textView;
	}
}
