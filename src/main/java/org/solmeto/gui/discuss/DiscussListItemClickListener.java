/*
 * Opens the detail screen for a tapped discussion and, alongside that, reports a view of it on a
 * worker thread.
 */
package org.solmeto.gui.discuss;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.model.ForumQuestion;

class DiscussListItemClickListener implements AdapterView.OnItemClickListener {

	final DiscussList discussList;

	DiscussListItemClickListener(DiscussList discussList) {
		this.discussList = discussList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ForumQuestion item = (ForumQuestion) discussList.listView.getItemAtPosition(position);
		if (item == null) // the footer row
			return;
		// 进入讨论详情页
		HashMap<String, String> params = new HashMap<String, String>();
		// The detail screen receives the discussion id under the key id. The view-count request
		// runs independently, and nothing waits for its result.
		params.put("id", item.id);
		new Thread( new DiscussListItemClickTask(this, item) ).start();
		AppUtils.startActivity(discussList, DiscussDetailAct.class, params);

	}

}
