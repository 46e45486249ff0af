package org.solmeto.gui.flaunt;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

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

  protected void onCreate(Bundle paramBundle)
  {
    getWindow().requestFeature(2);
    getWindow().setFeatureInt(2, -1);
    super.onCreate(paramBundle);
    setContentView(2130903208);
    this.webView = ((WebView)findViewById(2131297272));
    this.progressBar = ((ProgressBar)findViewById(2131297271));
    this.backButton = ((Button)findViewById(org.solmeto.R.id.web_back));
    this.webView.setWebViewClient(new FlauntWebViewClient(this));
    this.webView.setWebChromeClient(new FlauntWebChromeClient(this));
    this.webView.getSettings().setSupportZoom(true);
    this.webView.getSettings().setDomStorageEnabled(true);
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.backButton.setOnClickListener(new FlauntInfoBackListener(this));
    this.url = getIntent().getStringExtra("url");
    AppUtils.log(this.url);
    this.webView.loadUrl(this.url);
    if (!SolmeToApi.debugMode)
      com.umeng.a.a_2.a(this, "");
  }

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
