/*
 * Makes the navigator's left button act like the system back key on the list screen.
 */
package org.solmeto.gui.flaunt;

import android.view.View;

class FlauntListBackListener
  implements View.OnClickListener
{
  final FlauntListAct activity;

  FlauntListBackListener(FlauntListAct activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.onBackPressed();
  }
}
