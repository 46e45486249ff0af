package org.solmeto.gui.flaunt;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FlauntWebChromeClient extends WebChromeClient
{
  final FlauntInfoAct activity;

  FlauntWebChromeClient(FlauntInfoAct paramFlauntInfoAct)
  {
    this.activity = paramFlauntInfoAct;
  }

  public void onProgressChanged(WebView paramWebView, int paramInt)
  {
    super.onProgressChanged(paramWebView, paramInt);
    if (paramInt == 0)
      this.activity.progressBar.setVisibility(View.VISIBLE);
    this.activity.progressBar.setProgress(paramInt);
    this.activity.progressBar.postInvalidate();
    if (paramInt == 100)
      this.activity.progressBar.setVisibility(View.GONE);
  }
}
