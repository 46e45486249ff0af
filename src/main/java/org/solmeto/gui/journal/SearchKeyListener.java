/*
 * Starts a text search of journals when Enter is pressed in the search field of JournalCateAct.
 */
package org.solmeto.gui.journal;

import android.view.KeyEvent;
import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;

class SearchKeyListener implements View.OnKeyListener {
	final JournalCateAct activity;

	SearchKeyListener( JournalCateAct activity ) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean ret = false;
		
		// Only the key-down of Enter opens JournalListAct, with the typed text and an empty type,
		// and returns true. Other keys return false, so the field handles them.
		if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			HashMap params = new HashMap();
			params.put("search", activity.searchEdit.getText().toString());
			params.put("type", "");
			AppUtils.startActivity(activity, JournalListAct.class, params);
			ret = true;
		}
		
		return ret;
	}

}
