package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Baidu map SDK (a map renderer, not served here): draws a plain background and keeps, in its BaiduMap, the markers and centre it is given.
 */
public class MapView extends View {

	private final BaiduMap map = new BaiduMap();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only a flat fill; the Baidu view draws map tiles.
		setBackgroundColor(Color.rgb(0xE8, 0xE4, 0xD8));
	}

	public BaiduMap getMap() {
		return map;
	}
}
