/*
 * Removes one product in use on the server, off the main thread, and on success drops it from
 * usingMap and from the activity's list.
 */
package org.solmeto.gui.favorite;

import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Product2;

class UsingRemoveRunnable implements Runnable {
	
	final UsingRemoveOptionListener owner;
	private final Product2 item;
	
	UsingRemoveRunnable(UsingRemoveOptionListener owner, Product2 item) {
		this.owner = owner;
		this.item = item;
	}
	
	public void run() {

		if (SolmeToApi.removeUsing(item.get("id"))) {
			// The list removal is posted to the handler and message 3 is queued after it, so the
			// item is gone before the adapters refresh.
			owner.owner.owner.handler.post(new Runnable() {
				public void run() {
					owner.owner.owner.usingItems.remove(item);
				}
			});
			
			if (SolmeToApi.usingMap.keySet().contains(item.get("id"))) {
				SolmeToApi.usingMap.remove(item.get("id"));
			}

			owner.owner.owner.handler.sendEmptyMessage(3);
		} else {
			owner.owner.owner.handler.sendEmptyMessage(4);
		}
		
		
	}

}
