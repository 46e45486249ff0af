package org.solmeto.gui.favorite;

import android.os.Handler;

import java.util.List;

import org.solmeto.common.SolmeToApi;

/**
 * Clears the current user's favourite ingredients and the list; message 3 on success, 4 on failure
 * (FavoriteAct and personal/FavIngreAct).
 */
public class CollectedClearRunnable implements Runnable {
    final List items;
    final Handler handler;

    public CollectedClearRunnable(List items, Handler handler) {
        this.items = items;
        this.handler = handler;
    }

    public void run() {
        if (SolmeToApi.clearIngredientWishes()) {
            items.clear();
            handler.sendEmptyMessage(3);
        } else {
            handler.sendEmptyMessage(4);
        }

    }
}
