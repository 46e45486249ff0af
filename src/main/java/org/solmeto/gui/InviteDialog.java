/*
 * Centered dialog that shows a product banner loaded from the network, plus a close button. The
 * constructor builds the views through init, and setBanner later supplies the image and the
 * product id. init gives the banner and close views their click listeners, and the image loader
 * reports back through a DialogCallback.
 */
package org.solmeto.gui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import org.solmeto.R;
import org.solmeto.common.ImageLoader;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.ProductBanner;

public class InviteDialog extends Dialog {
	Context context;	

	String productId = null;
	String imageUrl;

	ImageLoader imageLoader;
	Handler handler;
	
	ImageView bannerView;
	ImageView closeView;
	LoadingDialog loadingDialog = null;

	public InviteDialog(Context context, int theme) {		
		super(context, theme);
		handler = new DialogDismissHandler(this);
		init(context);
	}
	
	void setBanner(ProductBanner banner) {
		// The image address is the API base URL with the banner's relative path appended.
		// setBanner relies on init having already created the loader and the banner view.
		imageUrl = SolmeToApi.imageBaseUrl + banner.imageUrl;
		productId = banner.productId;

    	imageLoader.display(imageUrl, bannerView);
	}
	
	void init(Context context) {
		setContentView(R.layout.invite_dialog);
		
		this.context = context;		
		this.imageLoader = new ImageLoader(this.context);
		imageLoader.setListener(new DialogCallback(this));
		
		closeView = (ImageView) findViewById(R.id.invite_close);
		
		bannerView = (ImageView) findViewById(R.id.invite_banner);
		bannerView.setOnClickListener(new ProductDetailClickListener(this));
		closeView.setOnClickListener(new DialogCloseClickListener(this));
		
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.dimAmount = 0.75f;
		getWindow().setAttributes(layoutParams);
	}
}
