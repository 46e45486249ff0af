/*
 * Starts SearchAct when Enter is pressed in the home search box with non-empty text. It logs a
 * "SolmeToSearch" event and passes the word, page "1" and currentPage as "type".
 */
package org.solmeto.gui;

import android.view.KeyEvent;
import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.search.SearchAct;
import org.solmeto.model.Event;

class HomeSearchKeyListener implements View.OnKeyListener {
	final HomeAct homeAct;

	HomeSearchKeyListener(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only key-down Enter is handled, and it is always consumed; with empty text it just hides
		// the keyboard. Other keys return false, so the box still receives them.
		if ((keyCode == KeyEvent.KEYCODE_ENTER)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			String word = HomeAct.searchEdit.getText().toString();
			if (word != null && !word.isEmpty()) {
				SolmeToApi.session.addEvent(new Event("SolmeToSearch", "keyword", word));
				HashMap<String, String> data = new HashMap<String, String>();
				data.put("word", word);
				data.put("from", "search");
				data.put("page", "1");
				data.put("type", homeAct.currentPage);
				data.put("original", "0");
				AppUtils.hideKeyboard(HomeAct.searchEdit, homeAct);
				AppUtils.startActivity(homeAct, SearchAct.class, data);
			} else
				AppUtils.hideKeyboard(HomeAct.searchEdit, homeAct);
			return true;
		}
		return false;

	}

}
