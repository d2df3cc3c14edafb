/*
 * One row of the city list, holding a province, a city name and an id. CityAdapter groups rows
 * whose consecutive province values are equal.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

/**
 * 城市列表中的一项：所属省、城市名称和城市id
 */
public class CityEntity implements JsonParseable {
	private static final long serialVersionUID = 1L;
	private String mProvince;// 所属省名称，城市列表按它分组
	private String mContent;// 城市名称
	private String id;// 城市id，整个省时为省id

	/**
	 * Leaves all fields null.
	 */
	public CityEntity() {
	}

	/**
	 * The province can be set only here, because there is no setter for it.
	 */
	public CityEntity(String province, String content, String id) {
		this.mProvince = province;
		this.mContent = content;
		this.id = id;
	}

	public String getmProvince() {
		return mProvince;
	}

	public String getmContent() {
		return mContent;
	}

	public void setmContent(String mContent) {
		this.mContent = mContent;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
