package org.solmeto.gui.flaunt;

import android.app.Activity;
import android.view.View;

import org.solmeto.common.AppUtils;

class FlauntWishClickListener
  implements View.OnClickListener
{
  final FlauntListAdapter adapter;
  private final Activity context;

  FlauntWishClickListener(FlauntListAdapter paramFlauntListAdapter, Activity paramActivity)
  {
    this.adapter = paramFlauntListAdapter;
    this.context = paramActivity;
  }

  public void onClick(View paramView)
  {
    AppUtils.openSection(this.context, "wish");
  }
}
