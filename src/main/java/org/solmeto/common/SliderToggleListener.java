package org.solmeto.common;

import android.view.View;

class SliderToggleListener implements View.OnClickListener {
	final SliderActivity activity;
	SliderToggleListener(SliderActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.drawerLayout.isDrawerOpen(activity.slider)) activity.drawerLayout.closeDrawer(activity.slider);
		else activity.drawerLayout.openDrawer(activity.slider);
	}
}
