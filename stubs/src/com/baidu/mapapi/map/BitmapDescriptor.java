package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (a map renderer, not served here): a marker icon, named by its drawable resource.
 */
public class BitmapDescriptor {

	public final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
