package org.solmeto.gui.favorite;

import android.os.Handler;

import java.util.List;

import org.solmeto.common.SolmeToApi;

/**
 * Loads a user's favourite ingredients into the list, then sends message 2 (FavoriteAct and
 * personal/FavIngreAct).
 */
public class CollectedLoadRunnable implements Runnable {

    final List items;
    final String userId;
    final Handler handler;

    public CollectedLoadRunnable(List items, String userId, Handler handler) {
        this.items = items;
        this.userId = userId;
        this.handler = handler;
    }

    public void run() {
        items.addAll(SolmeToApi.getIngredientWishList(userId));
        handler.sendEmptyMessage(2);
    }

}
