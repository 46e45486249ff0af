/*
 * Click handler that empties the activity's selected chip list, then clears the chip layout and
 * calls setItems with the now empty list at screen width minus 10 dp.
 */
package org.solmeto.gui.search;

import android.view.View;
import android.view.View.OnClickListener;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;

class FilterClearAllListener implements OnClickListener {
	
	final SearchFilterAct activity;
	FilterClearAllListener (SearchFilterAct activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.selectedChips.clear();
		activity.chipLayout.removeAllViews();
		activity.chipLayout.setItems(activity.selectedChips, SolmeToApi.screenWidth-AppUtils.dpToPx(10.0f), 0);
	}

}
