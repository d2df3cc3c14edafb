package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK (a map renderer, not served here): the markers and the centre a screen gave the map.
 */
public class BaiduMap {

	private final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
	private LatLng center;

	public void addOverlay(OverlayOptions options) {
		overlays.add(options);
	}

	/**
	 * Only records the target; the Baidu map also moves its view there.
	 */
	public void setMapStatus(MapStatusUpdate update) {
		center = update.target;
	}

	public List<OverlayOptions> getOverlays() {
		return overlays;
	}

	public LatLng getCenter() {
		return center;
	}
}
