package org.solmeto.gui.flaunt;

import android.os.Message;

import java.util.ArrayList;

class FlauntPageLoadTask
  implements Runnable
{
  final FlauntScrollListener scrollListener;

  FlauntPageLoadTask(FlauntScrollListener paramFlauntScrollListener)
  {
    this.scrollListener = paramFlauntScrollListener;
  }

  public void run()
  {
    FlauntScrollListener localFlauntScrollListener = this.scrollListener;
    int i = 1 + localFlauntScrollListener.activity.page;
    localFlauntScrollListener.activity.page = i;
    ArrayList localArrayList = FlauntListAct.getFlauntList(i);
    Message localMessage = new Message();
    if (localArrayList.size() < 10)
      localMessage.what = 1;
    else
      localMessage.what = 0;
    localMessage.obj = localArrayList;
    this.scrollListener.activity.handler.sendMessage(localMessage);
  }
}
