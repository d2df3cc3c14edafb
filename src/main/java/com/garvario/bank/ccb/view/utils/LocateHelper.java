/*
 * Checks through the system LocationManager whether location providers are enabled, returning
 * booleans without requesting any location fix.
 */
package com.garvario.bank.ccb.view.utils;

import android.content.Context;
import android.location.LocationManager;

public class LocateHelper {

	public static boolean gpsIsOpen(Context context, boolean isNeedAll) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// With isNeedAll false only the GPS provider counts; with it true either the GPS or the
		// network provider is enough.
		if (!isNeedAll) {
			return locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} else {
			return locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER)
					|| locationManager
							.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		}
	}

	/**
	 * Gives the same result as gpsIsOpen(context, true).
	 */
	public static boolean gpsAllIsOpen(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		return locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| locationManager
						.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}
}
