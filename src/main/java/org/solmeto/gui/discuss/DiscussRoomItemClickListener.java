/*
 * Opens the detail screen for a tapped room topic and reports a view of it on a separate thread,
 * without waiting for that request.
 */
package org.solmeto.gui.discuss;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.model.ForumQuestion;

class DiscussRoomItemClickListener implements AdapterView.OnItemClickListener {

	final DiscussRoom discussRoom;

	DiscussRoomItemClickListener(DiscussRoom discussRoom) {
		this.discussRoom = discussRoom;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item is read through the parent view, so the position includes any header rows the
		// list adds.
		ForumQuestion item = (ForumQuestion) parent.getItemAtPosition(position);
		// 进入讨论详情页
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", item.id);
		new Thread( new DiscussRoomItemClickTask(this, item) ).start();
		AppUtils.startActivity(discussRoom, DiscussDetailAct.class, params);
	}

}
