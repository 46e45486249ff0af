/*
 * Dialog that shows one drawable resource in the center of the screen. It closes on a tap on the
 * image, a tap outside it, or back.
 */
package org.solmeto.gui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import org.solmeto.R;

public class ImageDialog extends Dialog {
	ImageView imageView;
	
	public ImageDialog(Context context, int theme, int mipmapId) {
		super(context, theme);
		setContentView(R.layout.image_dialog);
		
		imageView = (ImageView) findViewById(R.id.image_dialog_image);
		imageView.setImageResource(mipmapId);
		imageView.setOnClickListener(new ImageCloseListener(this));

		setCanceledOnTouchOutside(true);
		setCancelable(true);
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        layoutParams.gravity = Gravity.CENTER;
        // Dim-behind is switched on but with amount 0, so the content behind the dialog is not
        // dimmed.
        layoutParams.dimAmount = 0.0f;
        getWindow().setAttributes(layoutParams);
	}	
}
