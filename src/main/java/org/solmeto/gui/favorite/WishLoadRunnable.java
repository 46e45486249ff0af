/*
 * Fetches the current user's wished products off the main thread, appends them to the activity's
 * list, and then sends message 1.
 */
package org.solmeto.gui.favorite;

import org.solmeto.common.SolmeToApi;

class WishLoadRunnable implements Runnable {

    final FavoriteAct owner;
    
    WishLoadRunnable(FavoriteAct owner) {
        this.owner = owner;
    }

    public void run() {
        owner.wishItems.addAll(SolmeToApi.getWishList(SolmeToApi.currentUserId));
        owner.handler.sendEmptyMessage(1);
    }

}
