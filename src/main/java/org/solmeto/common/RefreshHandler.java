/*
 * Runs the widget's flipContent on the main thread for any message, since views change only on
 * that thread.
 */
package org.solmeto.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Turns the weather widget's display on the main thread when RefreshTask asks. */
class RefreshHandler extends Handler {
	final WeatherWidget widget;

	RefreshHandler(WeatherWidget widget) {
		super(Looper.getMainLooper());
		this.widget = widget;
	}

	@Override
	public void handleMessage(Message msg) {
		widget.flipContent();
	}
}
