package org.solmeto.gui;

import android.view.View;

class AboutBackListener implements View.OnClickListener {
	final AboutAct activity;

	AboutBackListener(AboutAct avt) {
		activity = avt;
	}

	@Override
	public void onClick(View arg0) {
		activity.onBackPressed();
	}

}
