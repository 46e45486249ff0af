/*
 * Runs the wish-list clear call and, on success, empties the owner's wish items and the shared
 * wishMap before reporting 3 to the owner's handler; on failure it reports 4.
 */
package org.solmeto.gui.favorite;

import org.solmeto.common.SolmeToApi;

class WishClearRunnable
  implements Runnable
{
  final WishClearConfirmListener listener;

  WishClearRunnable(WishClearConfirmListener wishClearConfirmListener)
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
