/*
 * Logs every address the page navigates to and keeps the default behavior, so the WebView itself
 * loads the new address rather than handing it to another app.
 */
package org.solmeto.gui.flaunt;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.solmeto.common.AppUtils;

class FlauntWebViewClient extends WebViewClient
{
  final FlauntInfoAct activity;

  FlauntWebViewClient(FlauntInfoAct activity)
  {
    this.activity = activity;
  }

  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    AppUtils.log(url);
    return super.shouldOverrideUrlLoading(view, url);
  }
}
