/*
 * Clears the products in use on the server, off the main thread. On success it empties the
 * activity's list and usingMap before message 3 refreshes the adapters; on failure it sends
 * message 4.
 */
package org.solmeto.gui.favorite;

import org.solmeto.common.SolmeToApi;

class UsingClearRunnable implements Runnable {
	final UsingClearConfirmListener owner;
	
	UsingClearRunnable(UsingClearConfirmListener owner) {
		this.owner = owner;
	}
	
	public void run() {
		 if (SolmeToApi.clearUsingList()) {
			 owner.owner.owner.owner.usingItems.clear();
			 SolmeToApi.usingMap.clear();
			 owner.owner.owner.owner.handler.sendEmptyMessage(3);
		 } else {
			 owner.owner.owner.owner.handler.sendEmptyMessage(4);
		 }

	}

}
