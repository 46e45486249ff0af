/*
 * Click listener for one shop button in ShopDialog; it logs a marketButton event and opens WebAct
 * at that shop's URL.
 */
package org.solmeto.gui.product;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.search.WebAct;
import org.solmeto.model.Event;

class ShopClickListener implements View.OnClickListener {

	final ShopDialog dialog;
	private final String shopUrl;
	private final TextView label;

	ShopClickListener(ShopDialog d, String url, TextView shopLabel) {
		dialog = d;
		shopUrl = url;
		label = shopLabel;
	}

	@Override
	public void onClick(View v) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("url", shopUrl);
		// The event value joins the dialog's product id and the button's shown shop name with
		// "@@". For example, id 42 gives "42@@" followed by the label text.
		SolmeToApi.session.addEvent(new Event("SolmeToAction", "marketButton", dialog.productId + "@@"
				+ label.getText().toString()));
		AppUtils.startActivity(dialog.context, WebAct.class, map);
	}

}
