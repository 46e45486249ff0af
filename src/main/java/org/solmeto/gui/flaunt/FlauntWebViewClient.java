package org.solmeto.gui.flaunt;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.solmeto.common.AppUtils;

class FlauntWebViewClient extends WebViewClient
{
  final FlauntInfoAct activity;

  FlauntWebViewClient(FlauntInfoAct paramFlauntInfoAct)
  {
    this.activity = paramFlauntInfoAct;
  }

  public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    AppUtils.log(paramString);
    return super.shouldOverrideUrlLoading(paramWebView, paramString);
  }
}
