/*
 * Makes a post's "using" view open the app's "using" section through AppUtils.openSection, the
 * same for every post.
 */
package org.solmeto.gui.flaunt;

import android.app.Activity;
import android.view.View;

import org.solmeto.common.AppUtils;

class FlauntUsingClickListener
  implements View.OnClickListener
{
  final FlauntListAdapter adapter;
  private final Activity context;

  FlauntUsingClickListener(FlauntListAdapter adapter, Activity context)
  {
    this.adapter = adapter;
    this.context = context;
  }

  public void onClick(View v)
  {
    AppUtils.openSection(this.context, "using");
  }
}
