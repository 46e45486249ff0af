/*
 * A centered dialog with a dimmed background, a positive button, a negative button and a content
 * area. The views are looked up once in the constructor. Tapping the content or outside the
 * dialog, or pressing back, closes it. Callers set the button handlers afterwards.
 */
package org.solmeto.gui.test;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import org.solmeto.R;

public class ResultDialog extends Dialog
{
	// ===========================================================
	// Fields
	// ===========================================================
	private Button positiveButton, negativeButton;
	RelativeLayout contentLayout;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	public ResultDialog(Context mContext, int style)
	{
		super(mContext, style);
		// Runs in the constructor, so the buttons exist before setPositiveListener or
		// setNegativeListener can be called.
		initViews();
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	void initViews()
	{
		// Must come before the findViewById calls below, which return null until a layout is set.
		setContentView(R.layout.test_result_dialog);
		
		positiveButton = (Button) findViewById(R.id.positive);
		negativeButton = (Button) findViewById(R.id.negative);
		contentLayout = (RelativeLayout) findViewById(R.id.content);
		contentLayout.setOnClickListener(new DialogDismissListener(this));
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Dimming takes effect only with FLAG_DIM_BEHIND set; dimAmount 0.75 darkens what is
		// behind the dialog by three quarters.
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		params.gravity = Gravity.CENTER;
		params.dimAmount = 0.75f;// 0到1,背景透明度
		// The changed params are written back, since edits to the returned attributes do not apply
		// until setAttributes.
		window.setAttributes(params);
	}
	
	public void setPositiveListener(android.view.View.OnClickListener positiveListener)
	{
		positiveButton.setOnClickListener(positiveListener);
	}
	
	public void setNegativeListener(android.view.View.OnClickListener negativeListener)
	{
		negativeButton.setOnClickListener(negativeListener);
	}
	
	public void show()
	{
		super.show();
	}
	
	public void dismiss()
	{
		super.dismiss();
	}
}
