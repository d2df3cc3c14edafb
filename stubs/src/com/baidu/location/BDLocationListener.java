package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK (device stand-in, see LocationClient): receives each fix.
 */
public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
