/*
 * Copies each location fix it receives into the static fields of Location, and skips null fixes so
 * the last good values stay.
 */
package org.solmeto.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/** Keeps each fix of the location service in Location's latitude and longitude. */
class FixListener implements BDLocationListener {

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix leaves the previous coordinates unchanged.
		if (location == null) return;
		Location.latitude = location.getLatitude();
		Location.longitude = location.getLongitude();
	}
}
