/*
 * Makes the filter screen's type button open the type spinner's choice list, and outside debug
 * mode first records an analytics event for the tap.
 */
package org.solmeto.gui.search;

import android.view.View;
import android.view.View.OnClickListener;

import org.solmeto.common.SolmeToApi;

class FilterTypeButtonListener implements OnClickListener {

	final SearchFilterAct activity;
	FilterTypeButtonListener(SearchFilterAct activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		if (!SolmeToApi.debugMode) {
			com.umeng.analytics.MobclickAgent.onEvent(activity, "");
		}
		activity.typeSpinner.performClick();
	}

}
