/*
 * Enter handler for the V2 search box. On key-down Enter with text, it logs a "SolmeToSearch"
 * event and opens SearchAct with the word and page "1", reaching the activity through
 * handler.homeV2.
 */
package org.solmeto.gui;

import android.view.KeyEvent;
import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.search.SearchAct;
import org.solmeto.model.Event;

class HomeV2KeyListener implements View.OnKeyListener {
	final HomeActV2Handler handler;

	HomeV2KeyListener(HomeActV2Handler handler) {
		this.handler = handler;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_ENTER)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {

			String word = HomeActV2.searchEditV2.getText().toString();
			// Unlike HomeSearchKeyListener, this sends no "type" or "original". Empty text only
			// hides the keyboard, and Enter is consumed either way.
			if (word != null && !word.isEmpty()) {
				SolmeToApi.session.addEvent(new Event("SolmeToSearch", "keyword", word));
				HashMap<String, String> data = new HashMap<String, String>();
				data.put("word", word);
				data.put("from", "search");
				data.put("page", "1");
				AppUtils.hideKeyboard(HomeActV2.searchEditV2, handler.homeV2);
				AppUtils.startActivity(handler.homeV2, SearchAct.class, data);
			} else
				AppUtils.hideKeyboard(HomeActV2.searchEditV2, handler.homeV2);

			return true;
		}
		return false;

	}

}
