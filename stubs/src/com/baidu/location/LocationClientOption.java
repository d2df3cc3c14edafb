package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK (device stand-in, see LocationClient): the request options.
 */
public class LocationClientOption {

	int scanSpan;
	boolean needAddress;

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}
}
