/*
 * Shop summary record whose string fields all default to empty. It declares Serializable
 * explicitly alongside JsonParseable.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

import java.io.Serializable;

public class DetailInfoItem implements JsonParseable ,Serializable{

	/**
	 * FavoriteItem and MessageItem repeat this serialVersionUID value, which has no effect because
	 * the id is checked per class.
	 */
	private static final long serialVersionUID = -4095742509185616818L;

	public String id = "";
	public String shopname = "";
	public String province = ""; // 省
	public String city = ""; // 市
	public String address = ""; // 地址
	/**
	 * Coordinates are held as text, so callers must parse them before doing any arithmetic.
	 */
	public String longitude = ""; // 经度
	public String latitude = ""; // 纬度
	public String listpic = ""; // 图片地址
	public String distance = ""; // 距离，地址
	public String coupondesc = ""; // 优惠描述
	public String cardtype = ""; // 卡类型
	public String intro = "";// 简介
}
