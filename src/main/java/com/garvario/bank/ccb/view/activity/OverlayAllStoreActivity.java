/*
 * Extends the single-marker map to put a marker for every item of the serializable "list" extra.
 * It replaces the title and centres the map on the first item whose coordinates parse.
 */
package com.garvario.bank.ccb.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.garvario.bank.ccb.view.data.DetailInfoItem;
import com.garvario.bank.ccb.view.R;

import java.util.List;

/**
 * 地图上显示列表中的商户(最多十个)，以第一个为中心
 */
public class OverlayAllStoreActivity extends OverlayActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.txtTitle)).setText(R.string.fujin);
		List<DetailInfoItem> list = (List<DetailInfoItem>) getIntent().getSerializableExtra("list");
		LatLng center = null;
		for (int i = 0; list != null && i < list.size(); i++) {
			LatLng point = addMarker(list.get(i).latitude, list.get(i).longitude);
			// A failed item returns null and leaves center unset. For example, if item 0 fails and
			// item 1 parses, the map centres on item 1.
			if (center == null) {
				center = point;
			}
		}
		if (center != null) {
			mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(center));
		}
	}
}
