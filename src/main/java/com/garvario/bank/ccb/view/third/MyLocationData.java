/*
 * Holds one location fix: coordinates plus city and address text.
 */
package com.garvario.bank.ccb.view.third;

public class MyLocationData{
	public double latitude;
	public double longitude;
	public String cityName;
	public String cityCode;
	public String addrStr;
	public String street;
}
