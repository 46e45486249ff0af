/*
 * Opens GridViewAct for a tapped word in the search popup, after hiding the home search keyboard.
 * The word is sent both as the search word and as from_value, with source cate and page 1.
 */
package org.solmeto.gui;

import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.gui.search.GridViewAct;

class WordClickListener implements View.OnClickListener {
	final WordAdapter adapter;
	private final String word;

	WordClickListener(WordAdapter adapter, String word) {
		this.adapter = adapter;
		this.word = word;
	}

	@Override
	public void onClick(View v) {
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("from", "cate"); 
		parameters.put("word", word);
		parameters.put("from_value", word);
		parameters.put("page", "1"); 
		AppUtils.hideKeyboard(HomeAct.searchEdit, adapter.searchPop.home);
		AppUtils.startActivity(adapter.searchPop.home, GridViewAct.class, parameters);
	}
}
