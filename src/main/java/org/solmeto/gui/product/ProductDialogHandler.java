/*
 * Handles ProductDialog results on its looper. Message 0 fills the views from the loaded
 * ingredient, and 1 and 2 toast the wish result sent by RateRunnable or MagicBottleRunnable. Each
 * message first dismisses a loading dialog if one was set.
 */
package org.solmeto.gui.product;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Ingredient;

class ProductDialogHandler extends Handler {
	final ProductDialog dialog;

	ProductDialogHandler(ProductDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		if (dialog.loadingDialog != null) {
			dialog.loadingDialog.dismiss();
		}
		if (msg.what == 0) { // load
			dialog.ingredient = (Ingredient) msg.obj;
			// name, cate and desc are read without null checks. A name or category that is blank
			// after trimming hides its view.
			dialog.nameView.setText(dialog.ingredient.get("name").trim());
			dialog.cateView.setText(dialog.ingredient.get("cate").trim());
			if (dialog.cateView.getText().toString().trim().isEmpty())
				dialog.cateView.setVisibility(View.GONE);
			if (dialog.nameView.getText().toString().trim().isEmpty())
				dialog.nameView.setVisibility(View.GONE);
			String desc = dialog.ingredient.get("desc");
			String result = "";
			if (desc.trim().isEmpty()) {
				dialog.descView.setText("");
				return;
			} else {
				// Both "@@" and "$$" mark line breaks, and each piece is followed by a blank line
				// before the final trim. For example, "a@@b" shows "a", an empty line, then "b".
				// An empty description clears the view and returns early.
				desc = desc.replaceAll("@@", "<br>");
				desc = desc.replaceAll("\\$\\$", "<br>");
				String[] strArr = desc.split("<br>");
				for (int i = 0; i < strArr.length; i++)
					result += strArr[i] + "\n\n";
				dialog.descView.setText(result.trim());
			}
			
		} else if (msg.what == 1) { // rate success
			AppUtils.showToast(SolmeToApi.appContext,
					SolmeToApi.appContext.getResources().getString(R.string.rate_success));

		} else if (msg.what == 2) { // rate failed
			AppUtils.showToast(SolmeToApi.appContext,
					SolmeToApi.appContext.getResources().getString(R.string.rate_failed));
		}
	}
}
