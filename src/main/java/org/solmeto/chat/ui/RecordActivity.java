/*
 * Screen that lists stored chat records and offers a finish button. In onCreate it opens a
 * ChatRecordStore, hands its messages to a RecordListAdapter for the list, and wires up
 * FinishClickListener, which later clears the same store before closing.
 */
package org.solmeto.chat.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.solmeto.R;
import org.solmeto.chat.common.RecordListAdapter;
import org.solmeto.chat.service.ChatRecordStore;

public class RecordActivity extends Activity {

	private ListView recordList;

	/**
	 * Package-private so FinishClickListener reaches this same store instance.
	 */
	ChatRecordStore recordStore;
	private Button finishButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record);

		recordList = (ListView)findViewById(R.id.recordList);

		recordStore = new ChatRecordStore(this);
		List msgs = new ArrayList();
		msgs = recordStore.getMessages();

		RecordListAdapter  messageAdapter = new RecordListAdapter(this,msgs);
	    recordList.setAdapter(messageAdapter);
		finishButton = (Button)findViewById(R.id.finishRecordButton);

		finishButton.setOnClickListener(new FinishClickListener(this));
	}
}
