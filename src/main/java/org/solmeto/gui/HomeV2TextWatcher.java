/*
 * Refilters the V2 brand list after every edit. displayItemsV2 is cleared and refilled with each
 * cachedItemsV2 entry whose lowercase text contains the lowercase query, then the adapter is
 * notified.
 */
package org.solmeto.gui;

import android.text.Editable;
import android.text.TextWatcher;

class HomeV2TextWatcher implements TextWatcher {
	final HomeActV2Handler handler;

	HomeV2TextWatcher(HomeActV2Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		handler.homeV2.displayItemsV2.clear();
		if (HomeActV2.searchEditV2.getText().toString() == null) {
			handler.homeV2.displayItemsV2.addAll(handler.homeV2.cachedItemsV2);
			if (handler.homeV2.listAdapterV2 != null)
				handler.homeV2.listAdapterV2.notifyDataSetChanged();
		} else {
			// An empty query matches every entry because contains("") is true, so clearing the box
			// shows the full list again; a query such as "x0" matches "Abc@@@@X0$42".
			for (int i = 0; i < handler.homeV2.cachedItemsV2.size(); i++) {
				if (handler.homeV2.cachedItemsV2.get(i)
						.toLowerCase()
						.contains(
								HomeActV2.searchEditV2.getText().toString().toLowerCase())) {
					handler.homeV2.displayItemsV2
							.add(handler.homeV2.cachedItemsV2.get(i));
				}

			}
			if (handler.homeV2.listAdapterV2 != null)
				handler.homeV2.listAdapterV2.notifyDataSetChanged();
		}

	}

}
