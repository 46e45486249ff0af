// Stand-in for Baidu location's client under its obfuscated name (com.baidu.location.n, LocationClient):
// once started, requestLocation() hands the system's last known location (LocationManager) to the
// registered listeners.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class n {

	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public n(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/** setLocOption */
	public void a(r option) {
	}

	/** start */
	public void d() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/**
	 * Listeners run at once on the caller's thread, and only when a provider has a last known
	 * location; the SDK delivers fixes asynchronously.
	 */
	public void requestLocation() {
		if (!started) return;
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		for (String provider : manager.getAllProviders()) {
			Location last = manager.getLastKnownLocation(provider);
			if (last != null) {
				BDLocation fix = new BDLocation(last.getLatitude(), last.getLongitude());
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(fix);
				}
				return;
			}
		}
	}
}
