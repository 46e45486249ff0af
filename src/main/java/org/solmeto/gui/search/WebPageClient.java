package org.solmeto.gui.search;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Event;

/**
 * Keeps link navigation inside the activity's web view and tracks load state for the reload/stop
 * button. It logs each page start as an event, sends an analytics event on the cashier page
 * outside debug mode and updates navigation on each start and finish.
 */
class WebPageClient extends WebViewClient
{
	final WebAct activity;
	WebPageClient(WebAct activity)
	{
		this.activity=activity;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// A link followed while the current page has not finished marks the load as a redirect.
		if(!activity.pageLoaded)
		{
			activity.redirecting = true;
		}
		activity.pageLoaded = false;
		// Loading the URL here and returning true keeps navigation in this WebView.
		view.loadUrl(url);
		return true;
	}
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		activity.pageLoaded = false;
		activity.reloadButton.setText(R.string.stop);
		
		
		// Every started page is logged to the session with its URL.
		Event event = new Event("SolmeToProduct", "", url);
		SolmeToApi.session.addEvent(event);
		
		//测试是否已经跳转到了收银台
		if(url.contains("cashier/exCashier"))
		{
			AppUtils.log("跳转到了收银台");
			if (!SolmeToApi.debugMode) {
				// This is the Umeng analytics event, sent only when debug mode is off.
				com.umeng.analytics.MobclickAgent.onEvent(activity, "");
			}
		}
		
		activity.updateNavigation();
	}
	@Override
	public void onPageFinished(WebView view, String url)
	{
		// A finish reached during a redirect leaves pageLoaded false. For example a link followed
		// mid-load gives one finish that only clears the flag, and the next finish sets pageLoaded
		// true.
		if(!activity.redirecting)
		{
			activity.pageLoaded = true;
		}
		if(!activity.pageLoaded||activity.redirecting)
		{
			activity.redirecting=false;
		}
		
		// The button goes back to refresh on every finish, including redirect finishes.
		activity.reloadButton.setText(R.string.refresh);
		
		activity.updateNavigation();
	}
}
