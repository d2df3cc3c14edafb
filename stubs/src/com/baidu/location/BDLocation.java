package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK (device stand-in, see LocationClient): one fix.
 */
public class BDLocation {

	/** A network fix, the type the SDK gives for a successful lookup with an address. */
	public static final int TypeNetWorkLocation = 161;

	int locType;
	double latitude;
	double longitude;
	String cityCode;
	String city;
	String addrStr;
	String street;

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getCity() {
		return city;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public String getStreet() {
		return street;
	}
}
