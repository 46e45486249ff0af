/*
 * A Gallery that turns each fling into one arrow-key press, so a fast fling moves one item, the
 * same as a slow one.
 */
package org.solmeto.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * A gallery that moves one page a fling, whatever the fling's speed.
 */
public class OneTimeOnePageGallery extends Gallery {

	public OneTimeOnePageGallery(Context context) {
		super(context);
	}

	public OneTimeOnePageGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OneTimeOnePageGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A finger moving right (end x above start x) is the left key, showing the item before;
		// every other fling is the right key.
		int key = e2.getX() > e1.getX() ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
		onKeyDown(key, null);
		return true;
	}
}
