/*
 * Sets currentPage to "1" and the matching hint; HomeSearchKeyListener sends this value as "type"
 * when Enter is pressed.
 */
package org.solmeto.gui;

import android.view.View;

class HomeSearchProductClick implements View.OnClickListener {
	final HomeAct homeAct;

	HomeSearchProductClick(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void onClick(View v) {
		homeAct.currentPage = "1";
		HomeAct.searchEdit.setHint("搜索产品");
	}

}
