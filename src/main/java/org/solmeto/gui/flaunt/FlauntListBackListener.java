package org.solmeto.gui.flaunt;

import android.view.View;

class FlauntListBackListener
  implements View.OnClickListener
{
  final FlauntListAct activity;

  FlauntListBackListener(FlauntListAct paramFlauntListAct)
  {
    this.activity = paramFlauntListAct;
  }

  public void onClick(View paramView)
  {
    this.activity.onBackPressed();
  }
}
