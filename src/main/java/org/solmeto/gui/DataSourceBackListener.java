/*
 * Runs the data-source screen's onBackPressed, so the on-screen back button behaves like the
 * system back key.
 */
package org.solmeto.gui;

import android.view.View;

class DataSourceBackListener implements View.OnClickListener {
	final DataSourceAct activity;
	DataSourceBackListener(DataSourceAct act) {
		activity = act;
	}
	
	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
