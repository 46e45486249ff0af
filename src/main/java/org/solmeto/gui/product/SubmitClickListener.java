package org.solmeto.gui.product;

import android.view.View;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;

class SubmitClickListener implements View.OnClickListener {
	final ShopBindDialog dialog;
	SubmitClickListener(ShopBindDialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		// Position 0 is not a shop, so it asks for one. The chosen label must map to an id in
		// SolmeToApi.shopIds. Otherwise invalid_shop is shown and nothing is sent.
		if (dialog.shopSpinner.getSelectedItemPosition() == 0) {
			AppUtils.showToast(dialog.getContext(), dialog.getContext()
					.getResources().getString(R.string.shop_required));
		} else {
			final String selectedItem = dialog.shopSpinner.getSelectedItem()
					.toString();
			final Integer shopId = SolmeToApi.shopIds
					.get(selectedItem);
			if (shopId == null) {
				AppUtils.showToast(dialog.getContext(), dialog.getContext()
						.getResources().getString(R.string.invalid_shop));
				return;
			} else {
				// The submit runs on a new thread; its result returns through the dialog handler.
				new Thread(new SubmitRunnable(SubmitClickListener.this, shopId)).start();
			}
		}
	}
}
