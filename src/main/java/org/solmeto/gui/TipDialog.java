/*
 * Tip bubble dialog that points at an anchor view, placed in two layout passes. TipLayoutListener
 * waits for the anchor's layout and finds its center. setPosition then registers
 * TipPositionListener, which waits for the tip text's layout and moves the window and the arrow.
 */
package org.solmeto.gui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.solmeto.R;

public class TipDialog extends Dialog {
	View anchorView;
	
	TextView tipView;
	ImageView arrowView;
	static float widthRatio = 0.75f;
	
	public TipDialog(Context context, String tip, View anchorView) {
		super(context, R.style.TipWaitDialog);
		
		this.anchorView = anchorView;
		
		setContentView(R.layout.tip_dialog);
		tipView = (TextView) findViewById(R.id.tip_dialog_tip);
		arrowView = (ImageView) findViewById(R.id.tip_dialog_arrow);

		tipView.setText(tip);
		tipView.setOnClickListener(new TipCloseListener(this));

		setCanceledOnTouchOutside(true);
		setCancelable(true);		
		this.anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new TipLayoutListener(this));		
	}
	
	void setPosition(int x, int y) {
		tipView.getViewTreeObserver().addOnGlobalLayoutListener(new TipPositionListener(this, x, y));
	}
}
