/*
 * A themed dialog inflated from custom_dialog with a message, a confirm button and a cancel
 * button. The constructor runs init, which wires dismissal to the cancel button and to taps on the
 * root layout. Callers supply the confirm action through setConfirmListener and the text through
 * setMessage; both rely on the views that init found.
 */
package org.solmeto.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.solmeto.R;

public class CustomDialog extends Dialog {
	private Button confirmButton, cancelButton;
	private TextView messageView;
	RelativeLayout root;

	public CustomDialog(Context context, int theme) {
		super(context, theme);
		init();
	}

	void init() {
		this.setContentView(R.layout.custom_dialog);
		confirmButton = (Button) findViewById(R.id.dialog_ok);
		messageView = (TextView) findViewById(R.id.dialog_message);
		cancelButton = (Button) findViewById(R.id.dialog_cancel);
		root = (RelativeLayout) findViewById(R.id.dialog_root);
		// Tapping anywhere on the root layout dismisses the dialog through DismissListener,
		// alongside the touch-outside setting below.
		root.setOnClickListener(new DismissListener(this));
		cancelButton.setOnClickListener(new DismissClickListener(this));

		setCanceledOnTouchOutside(true);
		setCancelable(true);
		// The window is centered and dims what lies behind it by 0.75.
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.75f;
		this.getWindow().setAttributes(lp);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	public void setConfirmListener(View.OnClickListener listener) {
		confirmButton.setOnClickListener(listener);
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

}
