/*
 * Wraps the list of provinces, each carrying its cities. The list stays null until set.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

import java.util.List;

/**
 * 省级行政区域列表
 */
public class GetProvinceListItem implements JsonParseable {
	private static final long serialVersionUID = 1L;
	private List<Province> list;// 省列表

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<Province> getList() {
		return list;
	}

	public void setList(List<Province> list) {
		this.list = list;
	}
}
