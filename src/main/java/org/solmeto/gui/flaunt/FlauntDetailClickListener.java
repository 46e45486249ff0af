/*
 * Opens the tapped post's forum page. A click starts FlauntInfoAct with the post's forumUrl under
 * the "url" extra, which that activity reads and loads into its WebView.
 */
package org.solmeto.gui.flaunt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.solmeto.model.ForumPost;

class FlauntDetailClickListener
  implements View.OnClickListener
{
  final FlauntListAdapter adapter;
  private final Activity context;
  private final ForumPost item;

  FlauntDetailClickListener(FlauntListAdapter adapter, Activity context, ForumPost item)
  {
    this.adapter = adapter;
    this.context = context;
    this.item = item;
  }

  public void onClick(View v)
  {
    Intent intent = new Intent(this.context, FlauntInfoAct.class);
    intent.putExtra("url", this.item.forumUrl);
    this.context.startActivity(intent);
  }
}
