/*
 * Finishes a journal load on this handler's thread when message 0 arrives. It closes the loading
 * dialog, then either reports that there is no data and backs out of the list screen, or appends
 * SolmeToApi.journalList to the activity's items and refreshes the adapter.
 */
package org.solmeto.gui.journal;

import android.os.Handler;
import android.os.Message;

import org.solmeto.R;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.AppUtils;

class JournalLoadHandler extends Handler {
	final JournalListAct activity;

	JournalLoadHandler(JournalListAct act) {
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		// Message 0 is the one that JournalTypeLoader sends after its load call returns.
		if (msg.what == 0) {
			activity.loadingDialog.dismiss();
			if (SolmeToApi.journalList == null) {
				AppUtils.showToast(activity, activity.getResources().getString(R.string.read_nodata_info));
				activity.onBackPressed();
			} else {
				activity.items.addAll(SolmeToApi.journalList);
				JournalListAdapter adapter = (JournalListAdapter)activity.listView.getAdapter();
				adapter.notifyDataSetChanged();
			}
		}
	}
}
