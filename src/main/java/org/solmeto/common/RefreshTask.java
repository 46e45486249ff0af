/*
 * A background loop that every five seconds, until interrupted, messages the widget's handler, or
 * clears the widget's touched flag instead of messaging.
 */
package org.solmeto.common;

/**
 * Turns the weather widget's display every few seconds, skipping a turn after the user touched it.
 */
class RefreshTask implements Runnable {
	static final long INTERVAL = 5000;
	final WeatherWidget widget;

	RefreshTask(WeatherWidget widget) {
		this.widget = widget;
	}

	@Override
	public void run() {
		while (!Thread.currentThread().isInterrupted()) {
			try {
				Thread.sleep(INTERVAL);
			} catch (InterruptedException e) {
				return;
			}
			if (widget.touched) widget.touched = false;
			else widget.handler.sendEmptyMessage(0);
		}
	}
}
