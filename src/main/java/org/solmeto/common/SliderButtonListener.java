package org.solmeto.common;

import android.view.View;

class SliderButtonListener implements View.OnClickListener {
	final SliderActivity activity;
	SliderButtonListener(SliderActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.slider.showPage(3);
	}
}
