/*
 * Starts loading the next page when the scroll state changes while the last row is visible.
 * getCount includes the footer, so 10 posts plus the footer give a count of 11, and loading fires
 * when position 10 shows.
 */
package org.solmeto.gui.flaunt;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;

class FlauntScrollListener
  implements AbsListView.OnScrollListener
{
  final FlauntListAct activity;

  FlauntScrollListener(FlauntListAct activity)
  {
    this.activity = activity;
  }

  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
  }

  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // Nothing starts once reachedEnd is set. While a load is running, the loading flag makes the
    // call sleep 100 ms instead of starting another load.
    if ((view.getLastVisiblePosition() == -1 + view.getCount()) && (!this.activity.reachedEnd))
    {
      if (!this.activity.loading)
      {
        this.activity.loading = true;
        // Cancels the current touch so the list stops scrolling while the next page loads.
        this.activity.listView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0));
        new Thread(new FlauntPageLoadTask(this)).start();
      }
      else
      {
        try
        {
          Thread.sleep(100L);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }
    }
  }
}
