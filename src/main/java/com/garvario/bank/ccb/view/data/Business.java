/*
 * Holds a street's id and name and the id of the area it belongs to. All are strings and stay null
 * until set.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

/**
 * 区域下的街道
 */
public class Business implements JsonParseable {
	private static final long serialVersionUID = 1L;
	private String id;// 街道id
	private String streetname;// 街道名称
	/**
	 * Links the street to its area by id only, not by an Area reference.
	 */
	private String areaid;// 所属区域id

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStreetname() {
		return streetname;
	}

	public void setStreetname(String streetname) {
		this.streetname = streetname;
	}

	public String getAreaid() {
		return areaid;
	}

	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}
}
