package org.solmeto.gui.search;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Mirrors WebView load progress on the activity's progress bar: shown at 0, updated on every
 * change and hidden at 100.
 */
class WebProgressClient extends WebChromeClient{
	
	final WebAct activity;
	WebProgressClient (WebAct activity) {
		this.activity=activity;
	}
	
	@Override
	public void onProgressChanged(WebView view,int newProgress) {
		super.onProgressChanged(view, newProgress);
		
		if (newProgress == 0) {
			activity.progressBar.setVisibility(View.VISIBLE);
		}
		
		activity.progressBar.setProgress(newProgress);
		// postInvalidate asks for a redraw and can be called from any thread.
		activity.progressBar.postInvalidate();
		
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE);
		}
		
	}
}
