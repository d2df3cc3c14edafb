/*
 * Holds a province's id, name and list of cities. Every field stays null until set.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

import java.util.List;

/**
 * 省
 */
public class Province implements JsonParseable {
	private static final long serialVersionUID = 1L;
	private String province_id;// 省id
	private String province_name;// 省名称
	private List<City> citylist;// 城市列表

	public String getProvince_id() {
		return province_id;
	}

	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}

	public String getProvince_name() {
		return province_name;
	}

	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

	/**
	 * Returns the stored list itself, so changes made through it affect this province.
	 */
	public List<City> getCitylist() {
		return citylist;
	}

	public void setCitylist(List<City> citylist) {
		this.citylist = citylist;
	}
}
