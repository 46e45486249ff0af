/*
 * Sets currentPage to "3" and the matching hint; HomeSearchKeyListener sends this value as "type"
 * when Enter is pressed.
 */
package org.solmeto.gui;

import android.view.View;

class HomeSearchIngredientClick implements View.OnClickListener {
	final HomeAct homeAct;

	HomeSearchIngredientClick(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void onClick(View v) {
		homeAct.currentPage = "3";
		HomeAct.searchEdit.setHint("搜索成分");
	}

}
