/*
 * Fetches the current user's products in use off the main thread, appends them to the activity's
 * list, and then sends message 0.
 */
package org.solmeto.gui.favorite;

import org.solmeto.common.SolmeToApi;

class UsingLoadRunnable implements Runnable {

    final FavoriteAct owner;
    
    UsingLoadRunnable(FavoriteAct owner) {
        this.owner = owner;
    }

    public void run() {
        owner.usingItems.addAll(SolmeToApi.getUsingList(SolmeToApi.currentUserId));
        owner.handler.sendEmptyMessage(0);
    }

}
