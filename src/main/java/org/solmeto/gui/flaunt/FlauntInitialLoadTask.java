/*
 * Fetches the first page of posts off the UI thread into the activity's items, then sends message
 * 0 so the handler installs the adapter.
 */
package org.solmeto.gui.flaunt;

class FlauntInitialLoadTask
  implements Runnable
{
  final FlauntListAct activity;

  FlauntInitialLoadTask(FlauntListAct activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    this.activity.items = FlauntListAct.getFlauntList(this.activity.page);
    this.activity.handler.sendEmptyMessage(0);
  }
}
