/*
 * Holds one city's id and name as strings. Province keeps a list of these.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

/**
 * 城市
 */
public class City implements JsonParseable {
	private static final long serialVersionUID = 1L;
	/**
	 * Stored as text rather than a number, and null until set.
	 */
	private String city_id;// 城市id
	private String city_name;// 城市名称，空名称代表整个省

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
}
