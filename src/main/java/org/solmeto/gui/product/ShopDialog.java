/*
 * Dimmed, centred dialog that lists buy buttons for a product, one for each recognised shop. The
 * caller sets the product id and passes setShops a map of shop keys to URLs. setShops builds a
 * styled TextView for each key found in shopNames and wires it to ShopClickListener. Tapping the
 * backdrop or outside, or pressing back, dismisses it.
 */
package org.solmeto.gui.product;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;

public class ShopDialog extends Dialog {
	Context context;
	LinearLayout shopContainer;
	private RelativeLayout backdrop;
	LoadingDialog loadingDialog = null;
	String productId;
	/**
	 * Maps the shop keys that setShops accepts to their display labels; keys missing here are
	 * skipped.
	 */
	public static HashMap shopNames = new HashMap();
	static {
		shopNames.put("url_jd", "京东");
		shopNames.put("url_jm", "聚美");
		shopNames.put("url_lf", "乐蜂");
		shopNames.put("url_tm", "天猫");
	}

	public ShopDialog(Context context, int theme) {
		super(context, theme);
		initView(context);
	}

	void initView(Context context) {
		setContentView(R.layout.shop_dialog);
		shopContainer = (LinearLayout) this.findViewById(R.id.shop_container);
		backdrop = (RelativeLayout) this.findViewById(R.id.shop_dialog_backdrop);
		backdrop.setOnClickListener(new DismissClickListener(this));

		this.context = context;
		this.setCanceledOnTouchOutside(true);
		this.setCancelable(true);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		this.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.75f; // Dim level. 0.0 - no dim, 1.0 - completely
								// opaque
		this.getWindow().setAttributes(lp);
	}

	/**
	 * productId stays null until set, and ShopClickListener reads it at click time.
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setShops(HashMap shops) {
		// Buttons are appended to the container, so a second call adds to the existing ones.
		// Button order follows the map's iteration order.
		Iterator it = shops.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			String name = (String) shopNames.get(entry.getKey());
			// A key with no label is logged and skipped, e.g. "url_xx" produces no button.
			if (name == null) {
				AppUtils.log("setShops : cannot find shop : "
						+ (String) entry.getKey());
				continue;
			}
			final String shopUrl = (String) entry.getValue();

			TextView btn = new TextView(context);
			btn.setText(name);
			btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			btn.setBackgroundDrawable(SolmeToApi.appContext.getResources().getDrawable(R.drawable.rounded_button1));
			btn.setTextColor(context.getResources().getColor(R.color.DarkSlateBlue1));
			btn.setPadding(AppUtils.dpToPx(2), AppUtils.dpToPx(7), 0, AppUtils.dpToPx(7));
			shopContainer.addView(btn);
			btn.setOnClickListener(new ShopClickListener(this, shopUrl, btn));
		}
	}
}
