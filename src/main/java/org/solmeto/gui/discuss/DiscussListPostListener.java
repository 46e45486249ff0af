/*
 * Opens DiscussEditAct for a result with request code 100, which DiscussList.onActivityResult
 * checks before reloading its topics.
 */
package org.solmeto.gui.discuss;

import android.content.Intent;
import android.view.View;

class DiscussListPostListener implements View.OnClickListener {
	final DiscussList list;

	DiscussListPostListener(DiscussList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(list, DiscussEditAct.class);
		list.startActivityForResult(intent, 100);
	}
}
