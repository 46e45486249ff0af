package org.solmeto.gui.favorite;

import org.solmeto.common.SolmeToApi;

class CollectedClearRunnable implements Runnable {
    final CollectedClearConfirmListener owner;

    CollectedClearRunnable(CollectedClearConfirmListener owner) {
        this.owner = owner;
    }

    public void run() {
        if (SolmeToApi.clearIngredientWishes()) {
            owner.owner.owner.activity.collectedItems.clear();
            owner.owner.owner.activity.handler.sendEmptyMessage(3);
        } else {
            owner.owner.owner.activity.handler.sendEmptyMessage(4);
        }

    }
}
