/*
 * Pairs an area name with its list of streets. Both stay null until set.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

import java.util.List;

/**
 * 商圈区域
 */
public class Area implements JsonParseable {
	private static final long serialVersionUID = 1L;
	private String areaname;// 区域名称
	private List<Business> business;// 区域下的街道

	public String getAreaname() {
		return areaname;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}

	/**
	 * Returns the stored list itself, so changes made through it affect this object.
	 */
	public List<Business> getBusiness() {
		return business;
	}

	public void setBusiness(List<Business> business) {
		this.business = business;
	}
}
