/*
 * Fetches the next page off the UI thread and hands it to the handler in msg.obj. For example,
 * with page at 2 it stores and requests page 3. what is set to 1 for a page shorter than 10 and to
 * 0 otherwise.
 */
package org.solmeto.gui.flaunt;

import android.os.Message;

import java.util.ArrayList;

class FlauntPageLoadTask
  implements Runnable
{
  final FlauntScrollListener scrollListener;

  FlauntPageLoadTask(FlauntScrollListener scrollListener)
  {
    this.scrollListener = scrollListener;
  }

  public void run()
  {
    int page = 1 + this.scrollListener.activity.page;
    this.scrollListener.activity.page = page;
    ArrayList posts = FlauntListAct.getFlauntList(page);
    Message msg = new Message();
    if (posts.size() < 10)
      msg.what = 1;
    else
      msg.what = 0;
    msg.obj = posts;
    this.scrollListener.activity.handler.sendMessage(msg);
  }
}
