/*
 * Mirrors the WebView's load progress, from 0 to 100, on the activity's progress bar. It shows the
 * bar when a load starts at 0, updates it at every step and hides it once 100 is reached.
 */
package org.solmeto.gui.flaunt;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FlauntWebChromeClient extends WebChromeClient
{
  final FlauntInfoAct activity;

  FlauntWebChromeClient(FlauntInfoAct activity)
  {
    this.activity = activity;
  }

  public void onProgressChanged(WebView view, int newProgress)
  {
    super.onProgressChanged(view, newProgress);
    if (newProgress == 0)
      this.activity.progressBar.setVisibility(View.VISIBLE);
    this.activity.progressBar.setProgress(newProgress);
    // postInvalidate asks for a redraw and may be called from any thread.
    this.activity.progressBar.postInvalidate();
    if (newProgress == 100)
      this.activity.progressBar.setVisibility(View.GONE);
  }
}
