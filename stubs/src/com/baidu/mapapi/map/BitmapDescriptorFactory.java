package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (a map renderer, not served here): makes marker icons.
 */
public class BitmapDescriptorFactory {

	/**
	 * Keeps the id only; the Baidu SDK decodes the bitmap here.
	 */
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
