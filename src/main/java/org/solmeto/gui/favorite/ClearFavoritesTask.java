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
      this.listener.owner.owner.owner.wishItems.clear();
      SolmeToApi.wishMap.clear();
      this.listener.owner.owner.owner.handler.sendEmptyMessage(3);
      return;
    }
    this.listener.owner.owner.owner.handler.sendEmptyMessage(4);
  }
}
