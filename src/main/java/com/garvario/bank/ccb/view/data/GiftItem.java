/*
 * Holds a prize's id and name. GiftAdapter displays only the name.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

/**
 * 活动奖品
 */
public class GiftItem implements JsonParseable {
	private static final long serialVersionUID = 1L;
	/**
	 * Kept as text and null until set.
	 */
	private String id;// 奖品id
	private String name;// 奖品名称

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
