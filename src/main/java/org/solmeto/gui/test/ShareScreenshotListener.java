/*
 * Shares the TestResultV2 score ring as an image. It captures the window's drawing cache and
 * copies it into a bitmap. It then crops a square centered on indexRing and shows it in a
 * ScreenshotDialog.
 */
package org.solmeto.gui.test;

import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnClickListener;

import org.solmeto.R;
import org.solmeto.gui.ScreenshotDialog;

class ShareScreenshotListener implements OnClickListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestResultV2 host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	ShareScreenshotListener(TestResultV2 owner)
	{
		this.host = owner;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void onClick(View v) 
	{
		ScreenshotDialog dialog = new ScreenshotDialog(host, R.style.MyDialog);
		final View decor = host.contentLayout.getRootView();
		// The drawing cache must be on before getDrawingCache returns a bitmap; it is turned off
		// again once the copy is made.
		decor.setDrawingCacheEnabled(true);
		
		Bitmap original = null;
		Bitmap cropped = null;
		
		// A copy is taken so the crop still works after the drawing cache is released below.
		original = Bitmap.createBitmap(decor.getDrawingCache());
		
		int[] location = new int[2];
		host.indexRing.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		
		int width = host.indexRing.getWidth();
		int height = host.indexRing.getHeight();
		
		// Takes a height-by-height square centered across the ring's width, e.g. ring at (100,
		// 300) sized 400x300 gives a 300x300 square starting at x = 150, y = 300.
		cropped = Bitmap.createBitmap(original, x + (width - height) / 2, y, height, height, null, false);
		decor.setDrawingCacheEnabled(false);
		
		dialog.setImage(cropped);
		
		dialog.show();
	}
}
