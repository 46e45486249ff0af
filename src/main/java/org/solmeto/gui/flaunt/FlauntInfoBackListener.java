package org.solmeto.gui.flaunt;

import android.view.View;

class FlauntInfoBackListener
  implements View.OnClickListener
{
  final FlauntInfoAct activity;

  FlauntInfoBackListener(FlauntInfoAct paramFlauntInfoAct)
  {
    this.activity = paramFlauntInfoAct;
  }

  public void onClick(View paramView)
  {
    this.activity.exitPage();
  }
}
