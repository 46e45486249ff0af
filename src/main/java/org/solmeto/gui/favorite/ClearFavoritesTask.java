package org.solmeto.gui.favorite;

import org.solmeto.common.SolmeToApi;

class ClearFavoritesTask
  implements Runnable
{
  final WishClearConfirmListener listener;

  ClearFavoritesTask(WishClearConfirmListener wishClearConfirmListener)
  {
    this.listener = wishClearConfirmListener;
  }

  public void run()
  {
    if (SolmeToApi.clearWishList())
    {
      this.listener.parent.parent.activity.wishItems.clear();
      SolmeToApi.wishMap.clear();
      this.listener.parent.parent.activity.handler.sendEmptyMessage(3);
      return;
    }
    this.listener.parent.parent.activity.handler.sendEmptyMessage(4);
  }
}
