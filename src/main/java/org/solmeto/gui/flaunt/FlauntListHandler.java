/*
 * Receives load results on the handler's thread. The first message only installs the adapter over
 * the items from FlauntInitialLoadTask. Later messages carry a page of posts in obj, which is
 * appended to items.
 */
package org.solmeto.gui.flaunt;

import android.os.Handler;
import android.os.Message;
import android.widget.HeaderViewListAdapter;

import java.util.ArrayList;

class FlauntListHandler extends Handler
{
  final FlauntListAct activity;

  FlauntListHandler(FlauntListAct activity)
  {
    this.activity = activity;
  }

  public void handleMessage(Message msg)
  {
    this.activity.loadingDialog.dismiss();
    this.activity.reachedEnd = false;
    if (this.activity.listView.getAdapter() == null)
    {
      this.activity.listView.setAdapter(new FlauntListAdapter(this.activity, this.activity.items));
      this.activity.loading = false;
      return;
    }
    ArrayList posts = (ArrayList)msg.obj;
    this.activity.items.addAll(posts);
    // For example, a page of 7 posts is under 10, so the footer is removed, reachedEnd is set and
    // scrolling starts no more loads. A full page of 10 keeps the footer.
    if ((posts.size() < 10) && (this.activity.listView.getFooterViewsCount() != 0))
    {
      this.activity.listView.removeFooterView(this.activity.footerView);
      this.activity.reachedEnd = true;
    }
    try
    {
      // Once a footer is added, the ListView wraps this adapter in a HeaderViewListAdapter; if
      // this cast fails, the adapter itself is notified.
      FlauntListAdapter adapter = (FlauntListAdapter)((HeaderViewListAdapter)this.activity.listView.getAdapter()).getWrappedAdapter();
      adapter.notifyDataSetChanged();
    }
    catch (Exception e)
    {
      ((FlauntListAdapter)this.activity.listView.getAdapter()).notifyDataSetChanged();
    }
    this.activity.loading = false;
  }
}
