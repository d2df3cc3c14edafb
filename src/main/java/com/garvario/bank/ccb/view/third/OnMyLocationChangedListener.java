/*
 * Callback that receives a MyLocationData when the location changes.
 */
package com.garvario.bank.ccb.view.third;

public interface OnMyLocationChangedListener {
	public void onMyLocationChanged(MyLocationData location);
}
