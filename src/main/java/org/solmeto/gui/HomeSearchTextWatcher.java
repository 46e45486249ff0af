/*
 * Live brand filter for the home search box, active only when currentPage is "4". Before each edit
 * the list is scrolled to the top and shown; after it, displayItems is rebuilt from cachedItems
 * and the adapter is notified.
 */
package org.solmeto.gui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import org.solmeto.common.AppUtils;

class HomeSearchTextWatcher implements TextWatcher {
	final HomeAct homeAct;

	HomeSearchTextWatcher(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		if (homeAct.currentPage.equals("4")) {
			HomeAct.homeList.setSelection(0);
			HomeAct.homeList.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void afterTextChanged(Editable s) {
		if (homeAct.currentPage.equals("4")) {
			homeAct.displayItems.clear();
			AppUtils.log("et_search.getText().toString():"
					+ HomeAct.searchEdit.getText().toString());
			// Empty text leaves displayItems empty, so no brands show until something is typed.
			if (HomeAct.searchEdit.getText().toString().equals("")) {
				homeAct.displayItems.clear();
				if (homeAct.homeAdapter != null)
					homeAct.homeAdapter.notifyDataSetChanged();
			} else if (HomeAct.searchEdit.getText().toString() == null
					&& HomeAct.searchEdit.getText().toString().isEmpty()
					&& HomeAct.searchEdit.getText().toString().equals("")) {
				homeAct.displayItems.clear();
				if (homeAct.homeAdapter != null)
					homeAct.homeAdapter.notifyDataSetChanged();
			} else {
				// Matching is a case-insensitive substring test on the whole entry, so the name,
				// initials, pinyin and id all count; "abc" and "42" both match "Abc@@@@X0$42".
				for (int i = 0; i < homeAct.cachedItems.size(); i++) {
					if (homeAct.cachedItems.get(i)
							.toLowerCase()
							.contains(
									HomeAct.searchEdit.getText().toString()
											.toLowerCase())) {
						homeAct.displayItems.add(homeAct.cachedItems.get(i));
					}

				}
				if (homeAct.homeAdapter != null)
					homeAct.homeAdapter.notifyDataSetChanged();
			}

		}

	}

}
