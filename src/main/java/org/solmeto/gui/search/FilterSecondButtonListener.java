package org.solmeto.gui.search;

import android.view.View;
import android.view.View.OnClickListener;

import org.solmeto.common.SolmeToApi;

class FilterSecondButtonListener implements OnClickListener {

	final SearchFilterAct activity;
	FilterSecondButtonListener(SearchFilterAct activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		if (!SolmeToApi.debugMode) {
			com.umeng.a.a_2.a(activity, "");
		}
		activity.secondButton.performClick();
	}

}
