package org.solmeto.gui;

import android.view.View;
import android.widget.AdapterView;

class HomeItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final HomeAct home;
	
	HomeItemSelectedListener(HomeAct hom) {
		home = hom;
	}

	@Override
	public void onItemSelected(AdapterView parent, View arg1, int position,
			long arg3) {
		home.galleryIndicator.setSelectedUnit(position);
	}

	@Override
	public void onNothingSelected(AdapterView arg0) {}
	
}
