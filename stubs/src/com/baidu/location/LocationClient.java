package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client (a device: no GPS or Baidu location server here).
 * After start() it reports a fix to the registered listeners on the main thread, at once and then
 * every scanSpan ms until stop(). The fix comes from the Java system property "ccb.location":
 * "latitude,longitude,cityCode,city,address,street" (DEFAULT_FIX when unset); "none" gives no fix.
 */
public class LocationClient {

	public static final String PROPERTY = "ccb.location";
	public static final String DEFAULT_FIX = "23.1291,113.2644,257,广州市,广东省广州市天河区体育西路,体育西路";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			BDLocation location = currentFix();
			// With no fix no listener is called, whereas the Baidu SDK still reports a failed
			// lookup with an error loc type.
			if (location != null) {
				for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
					l.onReceiveLocation(location);
				}
			}
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	/**
	 * The context is ignored; the Baidu client uses it to reach its location service.
	 */
	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(report);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(report);
	}

	private BDLocation currentFix() {
		String setting = System.getProperty(PROPERTY, DEFAULT_FIX);
		String[] parts = setting.split(",");
		if (parts.length < 6) {
			return null;
		}
		BDLocation location = new BDLocation();
		location.locType = BDLocation.TypeNetWorkLocation;
		location.latitude = Double.parseDouble(parts[0]);
		location.longitude = Double.parseDouble(parts[1]);
		location.cityCode = parts[2];
		location.city = parts[3];
		if (option.needAddress) {
			location.addrStr = parts[4];
			location.street = parts[5];
		}
		return location;
	}
}
