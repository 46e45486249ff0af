/*
 * The Application subclass creates the location object once per process and registers FixListener
 * on it, which stores fixes in the static coordinates below.
 */
package org.solmeto.location;

import android.app.Application;

import com.baidu.location.n;

/**
 * The app's Application: holds the location service and the last fix it gave.
 */
public class Location extends Application {

	/**
	 * Stays null until FixListener stores a first fix, so readers must handle null.
	 */
	public static Double latitude;
	public static Double longitude;

	public n locationService;

	@Override
	public void onCreate() {
		super.onCreate();
		locationService = new n(this);
		// FixListener is what writes latitude and longitude.
		locationService.registerLocationListener(new FixListener());
	}
}
