package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK (a map renderer, not served here): nothing to set up.
 */
public class SDKInitializer {

	/**
	 * Does nothing; the Baidu SDK sets up its map engine with this context.
	 */
	public static void initialize(Context context) {
	}
}
