/*
 * Shows a map centred on one marker. The marker's coordinates arrive as text in the "lat" and
 * "lon" extras, and the "location" extra becomes the title. addMarker is shared with a subclass
 * that reuses this layout and map view.
 */
package com.garvario.bank.ccb.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.utils.BaseActivity;

/**
 * 地图上显示一个商户的位置，以它为中心
 */
public class OverlayActivity extends BaseActivity {

	protected MapView mMapView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_overlay);
		((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("location"));
		findViewById(R.id.imgBack).setOnClickListener(this);
		// mMapView must be assigned before addMarker runs, because addMarker draws on it.
		mMapView = (MapView) findViewById(R.id.bmapView);
		LatLng point = addMarker(getIntent().getStringExtra("lat"), getIntent().getStringExtra("lon"));
		// A null point means the coordinates could not be parsed. The map then stays at its
		// default position with no marker.
		if (point != null) {
			mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(point));
		}
	}

	/**
	 * 在地图上加一个标记，坐标不是数字时不加，返回标记的位置
	 */
	protected LatLng addMarker(String lat, String lon) {
		// Missing extras make parseDouble throw NullPointerException, and non-numeric text makes
		// it throw NumberFormatException. Both are RuntimeExceptions, so in either case no marker
		// is added and null is returned.
		try {
			LatLng point = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
			BaiduMap map = mMapView.getMap();
			map.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka)));
			return point;
		} catch (RuntimeException e) {
			return null;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.imgBack) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}
}
