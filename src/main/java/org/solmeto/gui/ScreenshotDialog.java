/*
 * Share dialog. init sets the layout, creates and registers the share API, wires the overlay to
 * ShareCloseListener and the content panel to ShareClickListener, and makes the window centered
 * and dimmed. Callers set the thumbnail through setImage after construction; until then it stays
 * null.
 */
package org.solmeto.gui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.solmeto.R;
import org.solmeto.common.LoadingDialog;

public class ScreenshotDialog extends Dialog {
	Context context;
	com.tencent.mm.sdk.openapi.IWXAPI api;
	RelativeLayout overlayLayout;
	LinearLayout contentLayout;
	
	LoadingDialog loadingDialog = null;
	
	Bitmap thumbnail = null;
	String url = "http://download.example/app/download.html";
	String title = "";

	public ScreenshotDialog(Context context, int theme) {		
		super(context, theme);
		init(context);
	}
	
	public void setImage(Bitmap thumbnail) {
		this.thumbnail = thumbnail;
	}

	void init(Context context) {
		// The layout must be set before the findViewById calls below, which would otherwise find
		// nothing.
		setContentView(R.layout.share_dialog);
		
		this.context = context;
		this.title = this.context.getResources().getString(R.string.title);
		this.api = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(this.context.getApplicationContext(), "", false);
		this.api.registerApp("");
		
		contentLayout = (LinearLayout) findViewById(R.id.post_layout);
		overlayLayout = (RelativeLayout) findViewById(R.id.post_overlay_layout);
		overlayLayout.setOnClickListener(new ShareCloseListener(this));
		contentLayout.setOnClickListener(new ShareClickListener(this));

		setCanceledOnTouchOutside(true);
		setCancelable(true);
		// The attributes are read, changed and written back. dimAmount 0.75 darkens what lies
		// behind the dialog by three quarters.
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.dimAmount = 0.75f;
		getWindow().setAttributes(layoutParams);
	}	
}
