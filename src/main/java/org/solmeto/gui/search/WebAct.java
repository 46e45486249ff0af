/*
 * In-app browser screen: it wires the navigator and toolbar buttons to their listener classes,
 * enables JavaScript and loads the "url" extra. The page client and progress client share this
 * activity's views and flags, and they rely on updateNavigation and refreshPage to keep the
 * toolbar and reloads consistent.
 */
package org.solmeto.gui.search;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.solmeto.R;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;

/**
 * The in-app browser: opens the "url" extra, with back, forward, reload/stop, refresh and menu
 * buttons.
 */
public class WebAct extends UActivity {

	WebView webView;
	ProgressBar progressBar;
	TextView reloadButton;
	View backButton, forwardButton;
	/**
	 * Cleared by refreshPage when a reload starts.
	 */
	boolean pageLoaded = false;
	boolean redirecting = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		webView = (WebView) findViewById(R.id.web_wv);
		progressBar = (ProgressBar) findViewById(R.id.web_pb);
		reloadButton = (TextView) findViewById(R.id.web_reload);
		backButton = findViewById(R.id.web_back);
		forwardButton = findViewById(R.id.web_forward);
		Navigator navigator = (Navigator) findViewById(R.id.navigator_web);
		navigator.getLeftButton().setOnClickListener(new WebCloseListener(this));
		navigator.getRightButton().setOnClickListener(new WebMenuClickListener(this));
		backButton.setOnClickListener(new WebBackClickListener(this));
		forwardButton.setOnClickListener(new WebForwardClickListener(this));
		reloadButton.setOnClickListener(new WebReloadStopClickListener(this));
		findViewById(R.id.web_refresh).setOnClickListener(new WebRefreshClickListener(this));
		// JavaScript is enabled before anything loads, so the first page already runs with it.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebPageClient(this));
		webView.setWebChromeClient(new WebProgressClient(this));
		// The load starts only after both clients are set, so the first page's callbacks reach
		// WebPageClient and WebProgressClient.
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	/** Back and forward are enabled only when the page history allows them. */
	void updateNavigation() {
		// This reflects the history at the moment of the call, so it has to run again after each
		// navigation to stay correct.
		backButton.setEnabled(webView.canGoBack());
		forwardButton.setEnabled(webView.canGoForward());
	}

	/** Loads the current page again from the server. */
	void refreshPage() {
		// Cleared before the reload starts, so it reads false until something sets it again.
		pageLoaded = false;
		// With false, WebView.clearCache empties only the in-memory cache and keeps the files on
		// disk.
		webView.clearCache(false);
		webView.reload();
	}
}
