/*
 * Makes the on-screen back button close the web page at once through exitPage, skipping the
 * WebView history.
 */
package org.solmeto.gui.flaunt;

import android.view.View;

class FlauntInfoBackListener
  implements View.OnClickListener
{
  final FlauntInfoAct activity;

  FlauntInfoBackListener(FlauntInfoAct activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.exitPage();
  }
}
