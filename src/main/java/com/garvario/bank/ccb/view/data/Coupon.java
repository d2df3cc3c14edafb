/*
 * Holds a coupon's id, content text and face value, all as strings.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

/**
 * 商户优惠券
 */
public class Coupon implements JsonParseable {
	private static final long serialVersionUID = 1L;
	private String id;// 优惠券id
	private String content;// 优惠内容
	/**
	 * The face value is text, so any arithmetic on it needs parsing first.
	 */
	private String value;// 面值

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
