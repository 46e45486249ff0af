/*
 * Order confirmation screen for one product, which arrives in the launching intent's extras under
 * "product". onCreate fills the product views and the total from it. btnClick changes the quantity
 * and total, or shows a loading dialog and starts SubmitOrderTask on a worker thread. That task
 * reads product and the consignee, phone, address and quantity text views, and its result comes
 * back through handler, a PayHandler, which dismisses loadingDialog and may go on to an Alipay
 * payment.
 */
package org.solmeto.gui.pay;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.annotation.view.ViewInject;

import org.solmeto.R;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.model.Product2;

public class OrderAct extends UActivity {

	Product2 product;

	int quantity = 1;
	/**
	 * Set from the product's price in onCreate; it stays 0 when no product was passed.
	 */
	float unitPrice = 0;

	LoadingDialog loadingDialog = null;

	@ViewInject(id = R.id.order_navigator)
	Navigator navigator;
	@ViewInject(id = R.id.consignee_text)
	TextView consigneeText;
	@ViewInject(id = R.id.phone_text)
	TextView phoneText;
	@ViewInject(id = R.id.address_text)
	TextView addressText;
	@ViewInject(id = R.id.product_image)
	ImageView productImage;
	@ViewInject(id = R.id.name_text)
	TextView nameText;
	@ViewInject(id = R.id.brand_text)
	TextView brandText;
	@ViewInject(id = R.id.price_text)
	TextView priceText;
	@ViewInject(id = R.id.heat_text)
	TextView heatText;
	@ViewInject(id = R.id.effect_text)
	TextView effectText;
	@ViewInject(id = R.id.quantity)
	TextView quantityText;
	@ViewInject(id = R.id.quantity_label)
	TextView quantityLabel;
	@ViewInject(id = R.id.total_text)
	TextView totalText;

	/**
	 * Created together with the activity, so worker threads can post their results back to this
	 * screen's thread: message 3 from SubmitOrderTask and message 1 from AlipayThread.
	 */
	Handler handler = new PayHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_order);

		navigator.getLeftButton().setOnClickListener(new BackClickListener(OrderAct.this));

		Bundle data = getIntent().getExtras();
		product = (Product2)data.get("product");
		if (product != null) {
			unitPrice = Float.parseFloat(product.get("price"));
			nameText.setText(product.get("name"));
			brandText.setText(product.get("brand"));
			priceText.setText(product.get("price"));
			heatText.setText(product.get("heat"));
			// Loads a smaller variant of the picture: only a trailing ".jpg" is rewritten, so
			// "a/b.jpg" becomes "a/b_small.jpg", while a ".png" path is left unchanged.
			String image = product.get("picPath").replaceAll("\\.jpg$", "_small.jpg");
			
			String effect = product.get("effect");
			if (effect == null) 
				effect = "";
			String effects = "类型：" + product.get("type");
			if(!effect.isEmpty())
				effects += "　效果：" + product.get("effect").replaceAll("@@", "，");
			effectText.setText(effects);
			FinalBitmap.create(this).display(productImage, image);
			totalText.setText("" + quantity * unitPrice);
		}
	}

	public void btnClick(View button) {
		switch (button.getId()) {
		case R.id.add_button:
			quantity++;
			quantityText.setText("" + quantity);
			// Both views must follow quantity, because SubmitOrderTask sends quantityText's text
			// as the ordered number.
			quantityLabel.setText("" + quantity);
			totalText.setText("" + quantity * unitPrice);
			break;
		case R.id.minus_button:
			if (quantity > 1)
				quantity--;
			quantityText.setText("" + quantity);
			quantityLabel.setText("" + quantity);
			totalText.setText("" + quantity * unitPrice);
			break;
		case R.id.submit_button:

			// The dialog is kept in loadingDialog so that PayHandler can dismiss it when the
			// submit result arrives.
			loadingDialog = LoadingDialog.showLoading(this, "正在提交...", getResources()
					.getString(R.string.wait_text));
			new Thread(new SubmitOrderTask(OrderAct.this)).start();

			break;
		}
	}
	
	
}
