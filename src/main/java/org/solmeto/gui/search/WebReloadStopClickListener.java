package org.solmeto.gui.search;

import android.view.View;
import android.view.View.OnClickListener;

import org.solmeto.R;

/**
 * Toggles between reload and stop based on pageLoaded, which WebPageClient maintains. A loaded
 * page is reloaded and the label becomes stop. A page still loading is stopped and the label
 * becomes refresh.
 */
class WebReloadStopClickListener implements OnClickListener {
	
	final WebAct activity;
	WebReloadStopClickListener (WebAct activity) {
		this.activity=activity;

	}
	@Override
	public void onClick(View view) {
		if (activity.pageLoaded) {
			activity.webView.reload();
			activity.reloadButton.setText(R.string.stop);
		}
		else {
			activity.webView.stopLoading();
			activity.reloadButton.setText(R.string.refresh);
		}
		
	}

}
