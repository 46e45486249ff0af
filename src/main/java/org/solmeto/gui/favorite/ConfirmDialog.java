/*
 * A centred, dimmed yes/no dialog shown before a list is cleared. The constructor inflates the
 * layout and finds both buttons, so listeners can be attached with setCancelListener and
 * setConfirmListener right after construction. Tapping the background layout, touching outside or
 * pressing Back closes it without running either button's listener.
 */
package org.solmeto.gui.favorite;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import org.solmeto.R;

public class ConfirmDialog extends Dialog {

	private Button cancelButton;
	private Button confirmButton;
	RelativeLayout rootLayout;

	public ConfirmDialog(Context context, int theme) {
		super(context, theme);

		initViews();
	}

	void initViews() {
		setContentView(R.layout.confirm_dialog);

		cancelButton = (Button) findViewById(R.id.cancelButton);
		confirmButton = (Button) findViewById(R.id.confirmButton);
		rootLayout = (RelativeLayout) findViewById(R.id.dialogLayout);
		rootLayout.setOnClickListener(new DialogCancelListener(this));

		setCanceledOnTouchOutside(true);
		setCancelable(true);

		// 设置窗口的位置和背景暗度
		WindowManager.LayoutParams lps = getWindow().getAttributes();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		lps.gravity = Gravity.CENTER;
		// The content behind is dimmed by 75%, and the FLAG_DIM_BEHIND set above is what lets
		// dimAmount take effect.
		lps.dimAmount = 0.75f;

		getWindow().setAttributes(lps);

	}

	public void setCancelListener(View.OnClickListener listener) {
		cancelButton.setOnClickListener(listener);
	}

	public void setConfirmListener(View.OnClickListener listener) {
		confirmButton.setOnClickListener(listener);
	}

	public void show() {
		super.show();
	}

	public void dismiss() {
		super.dismiss();
	}
}
