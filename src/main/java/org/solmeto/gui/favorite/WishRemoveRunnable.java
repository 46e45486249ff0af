/*
 * Removes one wished product on the server, off the main thread. On success it drops the product
 * from wishMap and from the activity's list and sends message 3; on failure it sends message 4.
 */
package org.solmeto.gui.favorite;

import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Product2;

class WishRemoveRunnable implements Runnable {
    final WishRemoveOptionListener owner;
    private final Product2 item;

    WishRemoveRunnable(WishRemoveOptionListener owner, Product2 item) {
        this.owner = owner;
        this.item = item;
    }

    public void run() {
        if (SolmeToApi.removeWish(item.get("id"))) {
            // The list removal is posted to the handler and message 3 is queued after it, so the
            // item is gone before the adapters refresh.
            owner.owner.owner.handler.post(new Runnable() {
                public void run() {
                    owner.owner.owner.wishItems.remove(item);
                }
            });

            // The map entry is removed only when the map holds that id.
            if (SolmeToApi.wishMap.keySet().contains(item.get("id"))) {
                SolmeToApi.wishMap.remove(item.get("id"));
            }

            owner.owner.owner.handler.sendEmptyMessage(3);
        } else {
            owner.owner.owner.handler.sendEmptyMessage(4);
        }
    }
}
