/*
 * Loads the scanned product by host.barCode and fills each ingredient's "desc" with one lookup per
 * ingredient. It then sends message 0 to host.handler.
 */
package org.solmeto.gui;

import android.os.Message;

import java.util.ArrayList;

import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Ingredient;

class ScannerResultLoader implements Runnable {
	final ScannerResult host;
			
	ScannerResultLoader(ScannerResult host) { 
		this.host = host;
	}

	@Override
	public void run() {
		host.product = SolmeToApi.getProductByBarcode(host.barCode);
		if(host.product != null) {
			for(Ingredient ingredient : (ArrayList<Ingredient>) host.product.ingredients) {
				ingredient.put("desc", SolmeToApi.getIngredient(ingredient.get("id")).get("desc"));
			}
		}

		// The message is sent even when no product was found, so the handler must accept a null
		// host.product.
		Message message = new Message();
	    message.what = 0;
	    host.handler.sendMessage(message);
	}			
}
