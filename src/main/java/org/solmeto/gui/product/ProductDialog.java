/*
 * Dimmed, centred dialog that shows one ingredient's name, category and description. Both buttons
 * add the ingredient as a wish, and the magic button also opens MagicBottleActV2. loadProduct
 * starts IngredientLoadRunnable on a new thread, and ProductDialogHandler then fills the views and
 * dismisses any loading dialog. Construction logs a begin page event, and dismiss logs the
 * matching end event.
 */
package org.solmeto.gui.product;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.solmeto.R;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Event;
import org.solmeto.model.Ingredient;

public class ProductDialog extends Dialog {
	/**
	 * Assigned by the handler from the loaded result. The wish buttons read it, so it stays null
	 * until it is assigned.
	 */
	public Ingredient ingredient;
	/**
	 * Set only when loadProduct shows a spinner; the handler dismisses it if it is present.
	 */
	LoadingDialog loadingDialog = null;
	TextView titleView, nameView, cateView, descView;
	RelativeLayout mainLayout, backButton;
	Button rateButton, magicButton;
	/**
	 * A no-argument Handler binds to the looper of the thread that builds the dialog, so messages
	 * are handled there.
	 */
	Handler handler = new ProductDialogHandler(this);

	public ProductDialog(Context context, int theme) {
		super(context, theme);

		setContentView(R.layout.product_dialog);
		titleView = (TextView) this.findViewById(R.id.product_dialog_title);
		nameView = (TextView) this.findViewById(R.id.product_dialog_rname);
		cateView = (TextView) this.findViewById(R.id.product_dialog_cate);
		descView = (TextView) this.findViewById(R.id.product_dialog_desc);
		rateButton = (Button) this.findViewById(R.id.product_dialog_rate);
		magicButton = (Button) this.findViewById(R.id.product_dialog_magic);
		backButton = (RelativeLayout) this
				.findViewById(R.id.product_dialog_back);
		mainLayout = (RelativeLayout) this
				.findViewById(R.id.product_dialog_main);
		rateButton.setOnClickListener(new RateClickListener(ProductDialog.this));
		magicButton.setOnClickListener(new MagicBottleClickListener(ProductDialog.this));
		backButton.setOnClickListener(new DismissLayoutListener(ProductDialog.this));
		this.setCanceledOnTouchOutside(true);
		this.setCancelable(true);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		this.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.75f; // Dim level. 0.0 - no dim, 1.0 - completely
								// opaque
		this.getWindow().setAttributes(lp);
		
		// Begin event, paired with the end event logged in dismiss.
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "begin", "ingredient"));
	}
	
	@Override
	public void dismiss() {
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "end", "ingredient"));
		super.dismiss();
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void loadProduct(Ingredient ingredient) {
		// The spinner shows only when the passed ingredient has no cate value yet; the load runs
		// in either case.
		if (ingredient.get("cate") == null) {
			loadingDialog = LoadingDialog.showLoading(getContext(), "正在加载数据",
					"请稍候...");
		}
		new Thread(new IngredientLoadRunnable(ProductDialog.this, ingredient)).start();
	}
}
