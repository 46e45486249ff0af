/*
 * Click listener that forwards every tap to flipContent of the WeatherWidget given at
 * construction.
 */
package org.solmeto.common;

import android.view.View;

/** A tap on the tip shows the weather again. */
class ContentClickListener implements View.OnClickListener {
	final WeatherWidget widget;

	ContentClickListener(WeatherWidget widget) {
		this.widget = widget;
	}

	@Override
	public void onClick(View v) {
		widget.flipContent();
	}
}
