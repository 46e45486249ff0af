/*
 * Toggles the activity's slider drawer: closes it if open, otherwise refreshes the slider's user
 * info and then opens it, so the drawer shows current data.
 */
package org.solmeto.common;

import android.view.View;

class SliderButtonListener implements View.OnClickListener {
	final SliderActivity activity;
	SliderButtonListener(SliderActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.drawerLayout.isDrawerOpen(activity.slider)) activity.drawerLayout.closeDrawer(activity.slider);
		else {
			activity.slider.refreshUser();
			activity.drawerLayout.openDrawer(activity.slider);
		}
	}
}
