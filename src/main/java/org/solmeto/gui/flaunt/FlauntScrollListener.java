package org.solmeto.gui.flaunt;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;

class FlauntScrollListener
  implements AbsListView.OnScrollListener
{
  final FlauntListAct activity;

  FlauntScrollListener(FlauntListAct paramFlauntListAct)
  {
    this.activity = paramFlauntListAct;
  }

  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    if ((paramAbsListView.getLastVisiblePosition() == -1 + paramAbsListView.getCount()) && (!this.activity.reachedEnd))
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
        catch (InterruptedException localInterruptedException)
        {
          localInterruptedException.printStackTrace();
        }
      }
    }
  }
}
