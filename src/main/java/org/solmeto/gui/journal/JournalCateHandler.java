/*
 * Applies worker results to JournalCateAct on the main thread. Message 0 refreshes the buttons
 * from the cache and dismisses the loading dialog, while message 1 recomputes only the "new"
 * badges.
 */
package org.solmeto.gui.journal;

import android.os.Handler;
import android.os.Message;

class JournalCateHandler extends Handler {
	final JournalCateAct activity;

	JournalCateHandler(JournalCateAct activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			this.activity.refreshCategories();
			this.activity.loadingDialog.dismiss();
		}
		// The badge update is skipped while the first button still has no key.
		if ((msg.what == 1)
				&& this.activity.categoryButtons.get(0).cateKey != null)
			for (int i = 0; i < this.activity.categoryButtons.size(); i++) {
				String readName = (String) this.activity.keyByTitle
						.get(this.activity.categoryButtons.get(i).cateKey);
				if (this.activity.readNames.contains(readName))
					this.activity.categoryButtons.get(i).setNewVisibility(false);
				else
					this.activity.categoryButtons.get(i).setNewVisibility(true);
			}
	}
}
