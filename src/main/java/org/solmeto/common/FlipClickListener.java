/*
 * Click listener that calls flipContent on the WeatherWidget it was given, the same call
 * ContentClickListener makes.
 */
package org.solmeto.common;

import android.view.View;

/** A tap on the weather shows the next tip. */
class FlipClickListener implements View.OnClickListener {
	final WeatherWidget widget;

	FlipClickListener(WeatherWidget widget) {
		this.widget = widget;
	}

	@Override
	public void onClick(View v) {
		widget.flipContent();
	}
}
