/*
 * Keeps the banner's page indicator in step with the gallery by highlighting the unit at the
 * selected position. This includes selections made by the automatic carousel.
 */
package org.solmeto.gui;

import android.view.View;
import android.widget.AdapterView;

class HomeItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final HomeAct home;
	
	HomeItemSelectedListener(HomeAct homeAct) {
		home = homeAct;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		home.galleryIndicator.setSelectedUnit(position);
	}

	@Override
	public void onNothingSelected(AdapterView parent) {}
	
}
