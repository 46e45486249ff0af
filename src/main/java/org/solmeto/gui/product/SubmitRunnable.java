/*
 * Worker that sends a product correction with the chosen shop id and the typed text, then posts 0
 * on success or 1 on failure to the ShopBindDialog handler.
 */
package org.solmeto.gui.product;

import org.solmeto.common.SolmeToApi;

class SubmitRunnable implements Runnable {

	final SubmitClickListener clickListener;
	private final Integer shopId;

	SubmitRunnable(SubmitClickListener listener, Integer id) {
		clickListener = listener;
		shopId = id;
	}

	@Override
	public void run() {
		boolean result = SolmeToApi.submitCorrection(
				clickListener.dialog.productId,
				shopId,
				clickListener.dialog.inputField.getText().toString());
		clickListener.dialog.handler.sendEmptyMessage(result ? 0 : 1);
	}
}
