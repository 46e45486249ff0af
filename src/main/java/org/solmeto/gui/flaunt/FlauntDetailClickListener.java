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

  FlauntDetailClickListener(FlauntListAdapter paramFlauntListAdapter, Activity paramActivity, ForumPost paramForumPost)
  {
    this.adapter = paramFlauntListAdapter;
    this.context = paramActivity;
    this.item = paramForumPost;
  }

  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.context, FlauntInfoAct.class);
    localIntent.putExtra("url", this.item.forumUrl);
    this.context.startActivity(localIntent);
  }
}
