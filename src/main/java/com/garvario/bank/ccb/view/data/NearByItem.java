/*
 * Holds the filter data for nearby shops: the areas with their streets, and the distance options.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

import java.util.List;

/**
 * 附近商家的筛选数据
 */
public class NearByItem implements JsonParseable {
	private static final long serialVersionUID = 1L;
	private List<Area> list;// 区域列表
	private String[] nearby;// 距离选项，第一个为全部

	public List<Area> getList() {
		return list;
	}

	public void setList(List<Area> list) {
		this.list = list;
	}

	/**
	 * Returns the array itself, so writes to its elements change this object.
	 */
	public String[] getNearby() {
		return nearby;
	}

	public void setNearby(String[] nearby) {
		this.nearby = nearby;
	}
}
