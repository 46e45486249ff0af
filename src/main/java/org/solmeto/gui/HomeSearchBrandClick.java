/*
 * Sets currentPage to "4" and the matching hint; HomeSearchTextWatcher filters the brand list only
 * in this mode.
 */
package org.solmeto.gui;

import android.view.View;

class HomeSearchBrandClick implements View.OnClickListener {
	final HomeAct homeAct;

	HomeSearchBrandClick(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void onClick(View v) {
		homeAct.currentPage = "4";
		HomeAct.searchEdit.setHint("搜索品牌");
	}

}
