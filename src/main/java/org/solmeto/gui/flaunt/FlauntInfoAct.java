/*
 * Shows a forum page in a WebView, taking its address from the "url" intent extra.
 * FlauntWebChromeClient drives the progress bar from load progress, and FlauntWebViewClient logs
 * each navigation. The back key and the on-screen back button both go through this activity, but
 * they behave differently.
 */
package org.solmeto.gui.flaunt;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;

public class FlauntInfoAct extends UActivity
{
  WebView webView;
  Button backButton;
  ProgressBar progressBar;
  String url;
  private Handler handler = new Handler();

  protected void onCreate(Bundle savedInstanceState)
  {
    // Window features must be requested before the content view is set, so these calls come first
    // in onCreate.
    getWindow().requestFeature(Window.FEATURE_PROGRESS);
    getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.web);
    this.webView = ((WebView)findViewById(R.id.web_wv));
    this.progressBar = ((ProgressBar)findViewById(R.id.web_pb));
    this.backButton = ((Button)findViewById(R.id.web_back));
    this.webView.setWebViewClient(new FlauntWebViewClient(this));
    this.webView.setWebChromeClient(new FlauntWebChromeClient(this));
    this.webView.getSettings().setSupportZoom(true);
    this.webView.getSettings().setDomStorageEnabled(true);
    // JavaScript and DOM storage are enabled for the pages loaded here.
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.backButton.setOnClickListener(new FlauntInfoBackListener(this));
    this.url = getIntent().getStringExtra("url");
    AppUtils.log(this.url);
    this.webView.loadUrl(this.url);
    if (!SolmeToApi.debugMode)
      com.umeng.analytics.MobclickAgent.onEvent(this, "");
  }

  /**
   * The back key first steps back through pages opened inside the WebView and leaves the activity
   * only when no history is left.
   */
  public void onBackPressed()
  {
    if (this.webView.canGoBack())
    {
      this.webView.goBack();
      return;
    }
    super.onBackPressed();
  }

  // Leaves the page directly, without going back through the WebView history.
  void exitPage()
  {
    super.onBackPressed();
  }
}
