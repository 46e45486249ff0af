package org.solmeto.gui.favorite;

import org.solmeto.common.SolmeToApi;

class CollectedLoadRunnable implements Runnable {

    final FavoriteAct owner;

    CollectedLoadRunnable(FavoriteAct owner) {
        this.owner = owner;
    }

    public void run() {
        owner.collectedItems.addAll(SolmeToApi.getIngredientWishList(SolmeToApi.currentUserId));
        owner.handler.sendEmptyMessage(2);
    }

}
