/*
 * Applies load results to DiscussList on the looper of the thread that created it. It first
 * dismisses the dialog; on what -1 it shows a toast, otherwise it adds message.obj to items and
 * advances page.
 */
package org.solmeto.gui.discuss;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.solmeto.common.AppUtils;

class DiscussListHandler extends Handler {
	final DiscussList list;

	DiscussListHandler(DiscussList list) {
		this.list = list;
	}

	@Override
	public void handleMessage(Message message) {
		if (list.loadingDialog != null) {
			list.loadingDialog.dismiss();
		}

		if (message.what == -1) {
			AppUtils.showToast(list, "");
		} else {
			// page advances on every non-error message, including what 3.
			list.page++;

			ArrayList newItems = (ArrayList) message.obj;
			list.items.addAll(newItems);

			if (message.what == 0) {
				list.adapter.notifyDataSetChanged();
			} else if (message.what == 1) {
				list.adapter.notifyDataSetChanged();
			} else if (message.what == 2) {
				// The footer is removed at most once; what 3 also sets noMore but does not refresh
				// the adapter.
				if (list.listView.getFooterViewsCount() != 0) {
					list.listView.removeFooterView(list.footerView);
				}

				list.noMore = true;
				list.adapter.notifyDataSetChanged();
			} else if (message.what == 3) {

				AppUtils.showToast(list, "");

				if (list.listView.getFooterViewsCount() != 0) {
					list.listView.removeFooterView(list.footerView);
				}
				list.noMore = true;
			}
		}
	}
}
