/*
 * Opens the brand spinner's drop-down by clicking the spinner from code, first logging an
 * analytics event unless debugMode is set.
 */
package org.solmeto.gui.search;

import android.view.View;
import android.view.View.OnClickListener;

import org.solmeto.common.SolmeToApi;

class FilterBrandButtonListener implements OnClickListener{
	final SearchFilterAct activity;
	FilterBrandButtonListener(SearchFilterAct activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		if (!SolmeToApi.debugMode) {
			com.umeng.analytics.MobclickAgent.onEvent(activity, "");
		}
		activity.brandSpinner.performClick();
	}

}
