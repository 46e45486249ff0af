/*
 * Opens the journal list for one category when a category button on JournalCateAct is tapped.
 */
package org.solmeto.gui.journal;

import android.view.View;

import java.util.HashMap;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Event;
import org.solmeto.model.JournalType;

class CateClickListener implements View.OnClickListener {
	final JournalCateAct activity;

	CateClickListener(JournalCateAct activity ) {
		this.activity = activity;		
	}

	@Override
	public void onClick(View v) {
		String key = "";
		// With JournalType.cache empty, only a no-network toast shows and no screen opens.
		if (JournalType.cache.size() == 0) {
			AppUtils.showToast(activity, activity.getResources().getString( R.string.noNet));
		} else {
			HashMap params = new HashMap();
			// The cast requires this listener to be set only on JournalCateButton views. The key
			// is sent as type, with an empty search.
			key = ((JournalCateButton)v).cateKey;
			
			SolmeToApi.session.addEvent(new Event("SolmeToWeekly", "type", key));
			
			params.put("type", key);
			params.put("search", "");
			AppUtils.startActivity(activity, JournalListAct.class, params);
		}
	}

}
